/*
 * Models a documentation comment whose text could not be parsed. It keeps the raw comment text,
 * the ParseError that explains the failure, and a location annotation. Attribute equations live in
 * static Lazy tables indexed through Init, so every instance shares them, and
 * initProductionAttributeDefinitions must fill those tables before any attribute is demanded. The
 * body attribute shows the raw text inside a fenced block. The errors collection receives one
 * message, which a local attribute builds by pattern-matching the ParseError. doEmit is true and
 * upDocConfig contributes an empty list. Prodleton and Factory rebuild instances from reflected
 * ASTs or from argument arrays.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import silver.compiler.extension.doc.core.CAupDocConfig;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.NParseError;
import silver.core.PchildParserLoc;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pimplode;
import silver.core.Pnew;
import silver.core.PsyntaxError;
import silver.core.PunknownParseError;
import silver.langutil.CAerrors;
import silver.langutil.NMessage;
import silver.langutil.Pwrn;

/**
 * Production node with no forward. Its two children are passed in as Objects that may still be
 * unevaluated thunks, and its single annotation goes to the NDclComment superclass.
 */
public final class PerrorDclComment extends NDclComment  {

	/**
	 * Position of each child, used by getChild, getChildLazy, childAsIs and childDecorated. Both
	 * the accessors and the attribute equations below rely on content being 0 and error being 1.
	 */
	public static final int i_content = 0;
	public static final int i_error = 1;
	/**
	 * One entry per child index. Index 0 holds null and index 1 names the ParseError type, so the
	 * array length must match getNumberOfChildren.
	 */
	public static final String[] childTypes = new String[] {
		null,
		"silver:core:ParseError"};
	/**
	 * Local-attribute count comes from Init. It sizes occurs_local, localAttributes and the
	 * per-local tables, so every local index from Init must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment;

	@SuppressWarnings("unchecked")
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static equation tables shared by all instances. They stay empty until
	 * initProductionAttributeDefinitions stores Lazy entries at Init indices.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclComment.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclComment.num_syn_attrs];
	/**
	 * Has one row per child, but only row 1 (error) is allocated. Row 0 stays null, so
	 * getChildInheritedAttributes(i_content) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static { childInheritedAttributes[1] = new Lazy[NParseError.num_inh_attrs]; }
	/**
	 * Holds local attribute equations, such as the errorMessage local defined in
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] localAttributes = new Lazy[PerrorDclComment.num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[PerrorDclComment.num_local_attrs][];
	/**
	 * Holds -1 for each child, one entry per child index.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child holds either a thunk or its forced value. The getChild_ accessors overwrite the
	 * field with the forced value, so later reads skip re-evaluation.
	 */
	private Object content;
	private Object error;

	/**
	 * The location is handed to the superclass. The children are stored without being forced,
	 * which keeps construction lazy.
	 */
	public PerrorDclComment(final NOriginInfo origin, final Object content, final Object error, final Object silverCoreLocation) {
		super(silverCoreLocation);

		

		 
		this.content = content;
		 
		this.error = error;

	}
	/**
	 * Same as the main constructor, with a null origin.
	 */
	public PerrorDclComment(final Object content, final Object error, final Object silverCoreLocation) {
		this(null, content, error, silverCoreLocation);
	}

	/**
	 * Util.demand forces the stored thunk. The result is cast to StringCatter and written back, so
	 * a second call returns the cached value.
	 */
	public final StringCatter getChild_content() {
		final StringCatter undecCall = (common.StringCatter) Util.demand(content);
		content = undecCall;
		return undecCall;
	}

	/**
	 * Works like getChild_content, but the cast to NParseError fails if the forced value has
	 * another type.
	 */
	public final NParseError getChild_error() {
		final NParseError undecCall = (NParseError)Util.demand(error);
		error = undecCall;
		return undecCall;
	}

	/**
	 * Forces the requested child. Any index other than 0 or 1 yields null instead of an exception.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_content();
			case 1: return getChild_error();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it. This may be a thunk before the first getChild
	 * call, or the cached value after it.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return content;
			case 1: return error;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }

	/**
	 * Looks up the shared synthesized table by attribute index. The result is null when no
	 * equation was installed at that index.
	 */
	public Lazy getSynthesized(final int cIndex) {
		return synthesizedAttributes[cIndex];
	}

	public Lazy[] getLocalInheritedAttributes(final int cIndex) {
		return localInheritedAttributes[cIndex];
	}

	public Lazy[] getChildInheritedAttributes(final int cIndex) {
		return childInheritedAttributes[cIndex];
	}

	/**
	 * The production defines every attribute itself and never forwards, so evalForward must not be
	 * reached.
	 */
	public boolean hasForward() {
		return false;
	}

	@SuppressWarnings("unchecked")
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:errorDclComment erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int attrRef) {
		return forwardInheritedAttributes[attrRef];
	}

	public Lazy getLocal(final int dclRef) {
		return localAttributes[dclRef];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int dclRef) {
		return occurs_local[dclRef];
	}

	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:errorDclComment";
	}

	@SuppressWarnings("unchecked")
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), (TypeRep)Reflection.getType(getChild_content()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:errorDclComment'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:ParseError"), (TypeRep)Reflection.getType(getChild_error()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'error' of production 'silver:compiler:extension:doc:core:doclang:errorDclComment'", s);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
	}

	/**
	 * Shared singleton that carries runtime type information and reflection entry points for this
	 * production.
	 */
	public final static RTTIManager.Prodleton<PerrorDclComment> prodleton = new Prodleton();

	public final static class Prodleton extends RTTIManager.Prodleton<PerrorDclComment> {
		/**
		 * Rebuilds a node from an AST. It first checks that the expected type unifies with
		 * DclComment. It then requires exactly 2 subtrees and an annotation-name array equal,
		 * element by element, to the single name silver:core:location; an empty or differently
		 * ordered array fails. Each child and the annotation are then reified at its declared
		 * type, and any failure is rethrown with the production name and the child index or
		 * annotation name.
		 */
		public PerrorDclComment reify(final NAST origAST, final ConsCell env, final TypeRep expected, final NAST[] subtrees, final String[] annoNames, final NAST[] annoASTs) {
			assert (annoNames.length == annoASTs.length);
			 int containingExprIAlocation = 0; 
			final TypeRep foundType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
			if(!TypeRep.unify(expected, foundType)) {
				throw new common.exceptions.SilverError("reify is constructing " + expected.toString() + ", but found " + foundType.toString() + " production silver:compiler:extension:doc:core:doclang:errorDclComment AST.");
			}
			// check child count
			if(subtrees.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:errorDclComment expected 2 child(ren), but got " + subtrees.length + ".");
			}
			// check annotation names
			final String[] expectedAnnNames = new String[1];
			expectedAnnNames[0] = "silver:core:location";
			 // Arrays.equals compares length as well, so an extra annotation name is rejected just
			 // like a missing one.
			 if (!java.util.Arrays.equals(annoNames, expectedAnnNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:errorDclComment expected " + common.Util.namesToString(expectedAnnNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
			} 
			Object content = null;
			try {
				// Reifies content as a String. The exception that follows records child index 0 of
				// 2.
				content = Reflection.reify(env, new BaseTypeRep("String"), subtrees[0]);
			} catch(SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "content", 2, 0, s);
			}
			Object error = null;
			try {
				error = Reflection.reify(env, new BaseTypeRep("silver:core:ParseError"), subtrees[1]);
			} catch(SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "error", 2, 1, s);
			}
			Object silverCoreLocation = null;
			try {
				silverCoreLocation = Reflection.reify(env, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
			} catch (SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "silver:core:location", s);
			}
			return new PerrorDclComment(content, error, silverCoreLocation);
		}

		/**
		 * Pulls the children out of the array in positional order. The annotation array is a
		 * separate sequence, which is why cnt goes back to 0 before reading it.
		 */
		public PerrorDclComment constructDirect(final Object[] children, final Object[] annotations) {
			 int cnt = 0; 
			final Object content = (java.lang.Object) children[cnt];
			cnt++;
			final Object error = (java.lang.Object) children[cnt];
			cnt++;
			// Reset so that annotations[0] supplies the location, independent of how many children
			// were read.
			cnt = 0; 
			final Object silverCoreLocation = annotations[cnt];
			cnt++;

			return new PerrorDclComment(content, error, silverCoreLocation);
		}

		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:errorDclComment";
		}

		public RTTIManager.Nonterminalton<NDclComment> getNonterminalton() {
			return NDclComment.nonterminalton;
		}

		public String getTypeUnparse() {
			// Textual signature: the left-hand side is DclComment, followed by the content and
			// error children in child-index order.
			return "top::DclComment ::= content::String error::ParseError ";
		}

		/**
		 * Must agree with getNumberOfChildren and with the subtree count checked in reify.
		 */
		public int getChildCount() {
			return 2;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() { return occurs_inh; }

		public String[] getChildTypes() { return childTypes; }

		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PerrorDclComment> getProdleton() {
		return prodleton;
	}

	/**
	 * Creates nodes from positional argument arrays. Children go in index order and the only
	 * annotation is the location.
	 */
	public final static NodeFactory<NDclComment> factory = new Factory();
	public final static class Factory extends NodeFactory<NDclComment> {
		public final NDclComment invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Both arrays are read without length checks, so callers must supply at least 2
			// children and 1 annotation.
			return new PerrorDclComment(children[0], children[1], annotations[0]);
		}
		/**
		 * Curried function type built from the inside out. FunctionTypeRep takes 2 positional
		 * parameters plus the named parameter location. The type is then applied to String,
		 * ParseError and Location, with DclComment as the result, matching the constructor
		 * argument order.
		 */
		public final AppTypeRep getType() {
			return
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(
									2,
									new String[] {"location"}),
								new BaseTypeRep("String")),
							new BaseTypeRep("silver:core:ParseError")),
						new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:errorDclComment";
		}
	}
	/**
	 * Fills the shared static tables. It must run once before any instance is decorated; otherwise
	 * getSynthesized and getLocal return null for these attributes.
	 */
	static void initProductionAttributeDefinitions() {

	

	   

		// Builds the body text. Example: raw content foo yields "(Comment parse error, raw
		// content)", a newline, a fence line, foo, and then a closing fence line. childAsIs reads
		// content without decorating it.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					 final OriginContext originCtx = context.originCtx; 
					return new StringCatter(new StringCatter("(Comment parse error, raw content)\n```\n"), (common.StringCatter)new StringCatter((common.StringCatter) context.childAsIs(i_content), (common.StringCatter) new StringCatter("\n```\n")));

				}
			};
		;

		// errorMessage local. When demanded, it decorates the error child and matches it against
		// syntaxError or unknownParseError. If a node is neither and does not forward, the result
		// is the match-failure error.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_197_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				 final OriginContext originCtx = context.originCtx; 
				return Util.<NMessage>uncheckedCast(
					new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
						public final NMessage eval() {
							// The scrutinee is wrapped in a thunk, so the error child is decorated
							// only when the match actually runs.
							final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>()  {
								public final DecoratedNode eval() {
									return context.childDecorated(i_error);
								}
							});
							return Util.<NMessage>uncheckedCast(
								new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
									public final NMessage eval() {
										// Shared fallback. It raises an error naming the pattern
										// site instead of returning a message.
										final Thunk<NMessage> matchFail = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
											public final NMessage eval() {
												return Util.<NMessage>uncheckedCast(
													Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:198:8\n")));
											}
										});
										return new PatternLazy<DecoratedNode, NMessage>() {
											public final NMessage eval(DecoratedNode context, DecoratedNode scrutineeIter) {
												// Tests the current node against each pattern in
												// turn. If nothing matches, the loop repeats on the
												// node's forward, so a forwarding production can
												// still match; the loop stops at a node with no
												// forward.
												while(true) {
													final DecoratedNode scrutinee = (DecoratedNode)scrutineeIter;
													Node scrutineeNode = scrutinee.undecorate();
													// A syntaxError provides four children: the message
													// at 0, the location at 1 (decorated), the expected
													// token list at 2 and the matched list at 3. Each
													// child is read lazily and only when the message
													// needs it.
													if(scrutineeNode instanceof PsyntaxError) {
														final Thunk<common.StringCatter> pvMessage = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>()  {
															public final common.StringCatter eval()  {
																return (common.StringCatter) scrutinee.childAsIs(0);
															}
														});
														final Thunk<DecoratedNode> pvLocation = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>()  {
															public final DecoratedNode eval()  {
																return (DecoratedNode)scrutinee.childDecorated(1);
															}
														});
														final Thunk<common.ConsCell> pvExpected = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>()  {
															public final common.ConsCell eval()  {
																return (common.ConsCell) scrutinee.childAsIs(2);
															}
														});
														final Thunk<common.ConsCell> pvMatched = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>()  {
															public final common.ConsCell eval()  {
																return (common.ConsCell) scrutinee.childAsIs(3);
															}
														});
														return Util.<NMessage>uncheckedCast(
															new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																public final NMessage eval() {
																	// This chain of fallback thunks only delegates, A to
																	// matchFail, B to A, C to B and Impl to C. Forcing
																	// any of them therefore ends in the same
																	// pattern-failure error.
																	final Thunk<NMessage> matchFailA = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																		public final NMessage eval() {
																			return Util.<NMessage>uncheckedCast(matchFail.eval());
																		}
																	});
																	return Util.<NMessage>uncheckedCast(
																		new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																			public final NMessage eval() {
																				final Thunk<NMessage> matchFailB = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																					public final NMessage eval() {
																						return Util.<NMessage>uncheckedCast(matchFailA.eval());
																					}
																				});
																				return Util.<NMessage>uncheckedCast(
																					new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																						public final NMessage eval() {
																							final Thunk<NMessage> matchFailC = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																								public final NMessage eval() {
																									return Util.<NMessage>uncheckedCast(matchFailB.eval());
																								}
																							});
																							return Util.<NMessage>uncheckedCast(
																								new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																									public final NMessage eval() {
																										final Thunk<NMessage> matchFailImpl = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																											public final NMessage eval() {
																												return Util.<NMessage>uncheckedCast(matchFailC.eval());
																											}
																										});
																										return Util.<NMessage>uncheckedCast(
																											new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																												public final NMessage eval() {
																													final Thunk<common.ConsCell> matched = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>()  {
																														public final common.ConsCell eval() {
																															return (common.ConsCell) pvMatched.eval();
																														}
																													});
																													return Util.<NMessage>uncheckedCast(
																														new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																															public final NMessage eval() {
																																final Thunk<common.ConsCell> expected = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>()  {
																																	public final common.ConsCell eval() {
																																		return (common.ConsCell) pvExpected.eval();
																																	}
																																});
																																return Util.<NMessage>uncheckedCast(
																																	new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																																		public final NMessage eval() {
																																			final Thunk<DecoratedNode> location = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>()  {
																																				public final DecoratedNode eval() {
																																					return (DecoratedNode) pvLocation.eval();
																																				}
																																			});
																																			return Util.<NMessage>uncheckedCast(
																																				new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																																					public final NMessage eval() {
																																						final Thunk<NLocation> printLoc = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>()  {
																																							public final NLocation eval() {
																																								// Derives the reported location from the inherited
																																								// offsetLocation and the syntax error's own
																																								// location, using the other arguments exactly as
																																								// shown.
																																								return PchildParserLoc.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment), Thunk.transformUndecorate(location), 0, 0, 0, 0);
																																							}
																																						});
																																						return Util.<NMessage>uncheckedCast(
																																							new Pwrn(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), printLoc, new Thunk<Object>(new Thunk.Evaluable<java.lang.Object>()  {
																																								public final java.lang.Object eval() {
																																									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<java.lang.Object>()  {
																																										public final java.lang.Object eval() {
																																											// Header of the form "Doc Comment Parse Error at
																																											// <filename> line <n> column <n>". Filename, line
																																											// and column are each read by decorating printLoc
																																											// again, and the integers are converted through
																																											// ConvertiblePrim.
																																											return new StringCatter(new StringCatter("Doc Comment Parse Error at "), (common.StringCatter)new StringCatter((common.StringCatter)((NLocation)printLoc.eval()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location), (common.StringCatter)new StringCatter(new StringCatter(" line "), (common.StringCatter)new StringCatter((common.StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<java.lang.Object>()  {
																																											public final java.lang.Object eval() {
																																												return ((NLocation)printLoc.eval()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
																																											}
																																										})}, null), (common.StringCatter)new StringCatter(new StringCatter(" column "), (common.StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<java.lang.Object>()  {
																																											public final java.lang.Object eval() {
																																												return ((NLocation)printLoc.eval()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
																																											}
																																										})}, null))))));
																																								}
																																							}), new Thunk<Object>(new Thunk.Evaluable<java.lang.Object>()  {
																																								public final java.lang.Object eval() {
																																									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<java.lang.Object>()  {
																																										public final java.lang.Object eval() {
																																											// Joins the expected token names with ", " inside
																																											// brackets. For example, a list of A and B becomes
																																											// "[A, B]".
																																											return new StringCatter(new StringCatter("\n\tExpected a token of one of the following types: ["), (common.StringCatter)new StringCatter((common.StringCatter) Pimplode.invoke(new OriginContext(context.undecorate(), null), new StringCatter(", "), expected), (common.StringCatter)new StringCatter("]")));
																																										}
																																									}), new Thunk<Object>(new Thunk.Evaluable<java.lang.Object>()  {
																																										public final java.lang.Object eval() {
																																											// Shows the tokens the input currently matches, in
																																											// the same bracketed, comma-separated form as the
																																											// expected list.
																																											return new StringCatter(new StringCatter("\n\tInput currently matches: ["), (common.StringCatter)new StringCatter((common.StringCatter) Pimplode.invoke(new OriginContext(context.undecorate(), null), new StringCatter(", "), matched), (common.StringCatter)new StringCatter("]")));
																																										}
																																									})}, null);
																																								}
																																							})}, null);
																																								}
																																							})));
																																					}
																																				}).eval());
																																		}
																																	}).eval());
																															}
																														}).eval());
																												}
																											}).eval());
																									}
																								}).eval());
																						}
																					}).eval());
																			}
																		}).eval());
																}
															}).eval());
													}
													else if(scrutineeNode instanceof PunknownParseError) {
														// An unknownParseError provides two String children,
														// read lazily: s from index 0 and f from index 1.
														final Thunk<common.StringCatter> pvS = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>()  {
															public final common.StringCatter eval()  {
																return (common.StringCatter) scrutinee.childAsIs(0);
															}
														});
														final Thunk<common.StringCatter> pvF = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>()  {
															public final common.StringCatter eval()  {
																return (common.StringCatter) scrutinee.childAsIs(1);
															}
														});
														return Util.<NMessage>uncheckedCast(
															new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																public final NMessage eval() {
																	final Thunk<NMessage> matchFailD = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																		public final NMessage eval() {
																			return Util.<NMessage>uncheckedCast(matchFail.eval());
																		}
																	});
																	return Util.<NMessage>uncheckedCast(
																		new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																			public final NMessage eval() {
																				final Thunk<NMessage> matchFailImpl = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																					public final NMessage eval() {
																						return Util.<NMessage>uncheckedCast(matchFailD.eval());
																					}
																				});
																				return Util.<NMessage>uncheckedCast(
																					new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																						public final NMessage eval() {
																							final Thunk<common.StringCatter> f = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>()  {
																								public final common.StringCatter eval() {
																									return (common.StringCatter) pvF.eval();
																								}
																							});
																							return Util.<NMessage>uncheckedCast(
																								new Thunk<NMessage>(new Thunk.Evaluable<NMessage>()  {
																									public final NMessage eval() {
																										final Thunk<common.StringCatter> s = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>()  {
																											public final common.StringCatter eval() {
																												return (common.StringCatter) pvS.eval();
																											}
																										});
																										// Reports the unknown error at this comment's own
																										// location, taken from an undecorated copy of the
																										// node made by Pnew. The text echoes both fields,
																										// for example "...unknownParseError(x, y)".
																										return new Pwrn(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk<Object>(new Thunk.Evaluable<Object>()  {
																											public final Object eval() {
																												return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
																											}
																										}), new Thunk<Object>(new Thunk.Evaluable<Object>()  {
																											public final Object eval() {
																												return new StringCatter(new StringCatter("Doc comment unknown parse error: unknownParseError("), (common.StringCatter)new StringCatter((common.StringCatter)s.eval(), (common.StringCatter)new StringCatter(new StringCatter(", "), (common.StringCatter)new StringCatter((common.StringCatter)f.eval(), (common.StringCatter)new StringCatter(")")))));
																											}
																										}));
																									}
																								}).eval());
																						}
																					}).eval());
																			}
																		}).eval());
																}
															}).eval());
													}
													else if(!scrutineeIter.undecorate().hasForward()) {
														// No production matched and the node has no forward
														// to try, so the shared failure thunk decides the
														// result.
														return matchFail.eval();
													}
													else {
														// Moves to the forwarded node and re-enters the
														// loop, so the same patterns are tested against the
														// forward.
														scrutineeIter = scrutineeIter.forward();
													}
												}
											}
										}.eval(context, matchExpr.eval());
									}
								}).eval());
						}
					}).eval());
			}
		}
		;

		// Creates the errors collection only when the slot is still empty, so an entry already
		// present keeps its contributions. setBase then installs this production's base value.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] =
				new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
					public final Object eval(final DecoratedNode context) {
						 final OriginContext originCtx = context.originCtx; 
						// The base value is a one-element list holding the errorMessage local. As
						// a result, every errorDclComment contributes one message, or raises the
						// match-failure error when that list element is forced.
						return Pcons.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_197_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment)), ConsCell.nil);

					}
				});

		// Marks the comment for emission unconditionally, whatever the content or error holds.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					 final OriginContext originCtx = context.originCtx; 
					return Util.<java.lang.Boolean>uncheckedCast(true);

				}
			};
		;

		// Uses the same create-if-absent pattern as errors. The base value is the empty list, so
		// this production adds no doc configuration.
		if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] =
				new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
					public final Object eval(final DecoratedNode context) {
						 final OriginContext originCtx = context.originCtx; 
						return ConsCell.nil;

					}
				});

	}

}
