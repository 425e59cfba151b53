/*
 * Defines the rewrite pattern that matches an AST built by a named production. It holds three
 * children: the production name as a string, a pattern list for the positional children and a
 * pattern list for the annotations. Nodes are built directly, through the factory, or by reify
 * from a generic AST, and each child may stay unevaluated until an accessor demands it.
 * initProductionAttributeDefinitions fills shared static tables. Those tables hold the pp printer,
 * the matchWith value each child pattern list receives, and substitution, which joins the
 * children's substitutions only when the matched AST's production name equals prodName.
 */
package silver.rewrite;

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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Punit;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

// Node subclass representing the production silver:rewrite:prodCallASTPattern
public final class PprodCallASTPattern extends silver.rewrite.NASTPattern {



	// Constructor
	public PprodCallASTPattern(final NOriginInfo origin, final Object c_prodName, final Object c_children, final Object c_annotations) {



		// Each child is stored exactly as passed, which may be a thunk. Forcing happens only in
		// the typed accessors below.
		child_prodName = c_prodName;
		child_children = c_children;
		child_annotations = c_annotations;
	}
	/**
	 * Builds the same node with a null origin.
	 */
	public PprodCallASTPattern(final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(null, c_prodName,c_children,c_annotations);
	}

	// Accessor for child 'prodName'
	private Object child_prodName;
	/**
	 * Index of prodName in getChild, getChildLazy, reify's childASTs and constructDirect's
	 * children array. The other two children use indices 1 and 2.
	 */
	public static final int i_prodName = 0;
	public final StringCatter getChild_prodName() {
		// The stored value is demanded and written back over the field, so a later call reads the
		// evaluated StringCatter instead of evaluating again.
		final StringCatter result = (StringCatter) Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}
	// Accessor for child 'children'
	private Object child_children;
	public static final int i_children = 1;
	public final silver.rewrite.NASTPatterns getChild_children() {
		// Same demand-and-cache step as prodName. After the first call the field holds the
		// ASTPatterns value rather than a thunk.
		final silver.rewrite.NASTPatterns result = (silver.rewrite.NASTPatterns) Util.demand(child_children);
		child_children = result;
		return result;
	}
	// Accessor for child 'annotations'
	private Object child_annotations;
	public static final int i_annotations = 2;
	public final silver.rewrite.NNamedASTPatterns getChild_annotations() {
		// Same demand-and-cache step for the annotation patterns.
		final silver.rewrite.NNamedASTPatterns result = (silver.rewrite.NNamedASTPatterns) Util.demand(child_annotations);
		child_annotations = result;
		return result;
	}

	// Generic accessor for children by index
	public Object getChild(final int index) {
		// Goes through the accessors, so the child is forced and cached. An index outside 0 to 2
		// returns null instead of throwing.
		switch (index) {
		case 0: return this.getChild_prodName();
		case 1: return this.getChild_children();
		case 2: return this.getChild_annotations();
		default: return null;
		}
	}
	/**
	 * Returns the field as it currently stands: a thunk if nothing has demanded the child yet, or
	 * the cached value once an accessor has run. Out-of-range indices give null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_prodName;
		case 1: return child_children;
		case 2: return child_annotations;
		default: return null;
		}
	}
	/**
	 * Fixed at three, matching the constructor's children and the count that reify checks.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Nonterminal type names by child index. Position 0 is null because prodName is a String
	 * rather than a nonterminal.
	 */
	public static final String[] childTypes = new String[] {
		null,
		"silver:rewrite:ASTPatterns",
		"silver:rewrite:NamedASTPatterns"
	};

	// This nonterminal has no annotations

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_prodCallASTPattern;
	/**
	 * Names of local attributes read by getNameOfLocalAttr, sized by Init's local count for this
	 * production.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	// Access to inherited attributes
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	/**
	 * Sized for every inherited attribute of ASTPattern. hasForward returns false, so no forward
	 * tree is built here to receive these.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.rewrite.NASTPattern.num_inh_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Shared by every instance. initProductionAttributeDefinitions stores the pp and substitution
	 * equations at their Init indices, and getSynthesized reads them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.rewrite.NASTPattern.num_syn_attrs];

	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Gives null for any synthesized attribute with no equation stored for this production.
	 */
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only rows 1 and 2 are allocated, sized by each child nonterminal's own inherited count,
		// so row 0 for the string child stays null. The matchWith equations index into these rows
		// by the child's Init index.
		childInheritedAttributes[1] = new Lazy[silver.rewrite.NASTPatterns.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.rewrite.NNamedASTPatterns.num_inh_attrs];
	}
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	// Has forward?
	public boolean hasForward() { return false; }
	/**
	 * Only reached if a caller ignores hasForward, which returns false here; it fails with an
	 * internal error rather than producing a tree.
	 */
	@SuppressWarnings("unchecked")
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	public String getName() { return "silver:rewrite:prodCallASTPattern"; }

	// Type reconstruction
	public final TypeRep getType() {
		// Check the type of child prodName (position 0)
		try {
			// Unifies the String base type with the demanded child's runtime type. Demanding here
			// forces any thunked child, so getType can trigger child evaluation and whatever
			// errors it raises.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(((Object)(getChild_prodName()))))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			// Any failure during that check, including one from forcing the child, is wrapped with
			// the child's name so the trace shows which child broke.
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:rewrite:prodCallASTPattern'", se);
		}

		// Check the type of child children (position 1)
		try {
			// Same check for the positional patterns, which must unify with ASTPatterns.
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPatterns"), Reflection.getType(((Object)(getChild_children()))))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'children' of production 'silver:rewrite:prodCallASTPattern'", se);
		}

		// Check the type of child annotations (position 2)
		try {
			// Same check for the annotation patterns, which must unify with NamedASTPatterns.
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTPatterns"), Reflection.getType(((Object)(getChild_annotations()))))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'annotations' of production 'silver:rewrite:prodCallASTPattern'", se);
		}

		// The nonterminal type this production constructs.
		return new BaseTypeRep("silver:rewrite:ASTPattern");
	}

	/**
	 * Single shared runtime descriptor for this production. Reflection uses it to rebuild nodes
	 * from ASTs and to read arity, names and child types.
	 */
	public static final RTTIManager.Prodleton<PprodCallASTPattern> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PprodCallASTPattern> {
		/**
		 * Rebuilds a node from a generic AST in a fixed order. It checks that the requested type
		 * unifies with ASTPattern, that exactly three child ASTs are given and that there are no
		 * annotations. Then it reifies each child against its expected type with the same rules
		 * list.
		 */
		public PprodCallASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation names and ASTs must pair one to one. This is only checked when Java
			// assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);

			// Check the type of the nonterminal we're constructing matches this production.
			TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
			// Fails when the caller asked for a type that cannot be an ASTPattern, naming both
			// types in the message.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:rewrite:prodCallASTPattern AST.");
			}

			// Check the (total) number of children
			if(childASTs.length != 3) {
				// A wrong count, such as two child ASTs, is reported as expected 3 child(ren), but
				// got 2.
				throw new SilverError("Production silver:rewrite:prodCallASTPattern expected 3 child(ren), but got " + childASTs.length + ".");
			}

			// Check the names of annotations
			String[] expectedAnnotationNames = new String[] {};
			// The expected name list is empty, so a single annotation name is enough to fail.
			// Arrays.equals compares both length and contents.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:prodCallASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Demand and reify the children.
			Object c_prodName = null;
			// Children are reified in order 0, 1, 2, and the first failure stops the rest. The
			// wrapped exception records the production, the child name, the total child count of 3
			// and the failing index.
			try {
				c_prodName  = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:rewrite:prodCallASTPattern" , "prodName", 3, 0, se);
			}
			Object c_children = null;
			try {
				// The positional child must reify to ASTPatterns; a failure is reported with index
				// 1.
				c_children  = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPatterns"), childASTs[1]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:rewrite:prodCallASTPattern" , "children", 3, 1, se);
			}
			Object c_annotations = null;
			try {
				// The annotation child must reify to NamedASTPatterns; a failure is reported with
				// index 2.
				c_annotations  = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTPatterns"), childASTs[2]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:rewrite:prodCallASTPattern" , "annotations", 3, 2, se);
			}

			// The children are already reified values here, so the node is built without an
			// origin.
			return new PprodCallASTPattern(c_prodName,c_children,c_annotations);
		}

		/**
		 * Takes children positionally from index 0 to 2 and does not read annos, since this
		 * production has no annotations. A children array shorter than three throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PprodCallASTPattern constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
	                final Object c_prodName = children[counter];
			counter++;
	                final Object c_children = children[counter];
			counter++;
	                final Object c_annotations = children[counter];
			counter++;
	
			counter = 0;
			return new PprodCallASTPattern(c_prodName,c_children,c_annotations);
		}

		public String getName() { return "silver:rewrite:prodCallASTPattern"; }
		public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() { return NASTPattern.nonterminalton; }

		public String getTypeUnparse() { return "top::ASTPattern ::= prodName::String children::ASTPatterns annotations::NamedASTPatterns "; }

		/**
		 * These counts must agree with reify's checks: three children and zero annotations.
		 */
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 0; }

		public String[] getOccursInh() { return NASTPattern.occurs_inh; }
		public String[] getChildTypes() { return PprodCallASTPattern.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PprodCallASTPattern.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PprodCallASTPattern> getProdleton() { return prodleton; }

	/**
	 * The production as a function value, so it can be passed around and applied like any other
	 * function.
	 */
	public static final NodeFactory<NASTPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NASTPattern> {
		/**
		 * The origin context and annotations arguments are not read. The three children are passed
		 * through as given, so they may stay unevaluated.
		 */
		public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PprodCallASTPattern(children[0],children[1],children[2]);
		}
		public final AppTypeRep getType() {
			// Curried type String -> ASTPatterns -> NamedASTPatterns -> ASTPattern. The innermost
			// FunctionTypeRep has arity 3 and no named parameters, each of the first three
			// AppTypeRep layers adds one argument, and the outermost supplies the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:NamedASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPattern"));
		}

		public final String toString() {
			return "silver:rewrite:prodCallASTPattern";
		}
	}

	/**
	 * Installs the attribute equations into the static tables; lookups of these slots return null
	 * until it has run. Each equation receives the decorated node as context and builds its value
	 * from thunks, so children and attributes are evaluated only as far as the result is consumed.
	 */
	static void initProductionAttributeDefinitions() {

		// *** Synthesized Attributes ***

		// getSynthesized(silver:langutil:pp) of production silver:rewrite:prodCallASTPattern
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
			// Builds cat(pp(text(prodName)), cat(cat(text("("), pp(implode(", ", childPps ++
			// annotationPps))), text(")"))). The positional pps come first, then the annotation
			// pps, all joined by comma and space. For example, prodName foo with positional pps a
			// and b and one annotation pp c prints as foo(a, b, c).
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Ptext(context.childAsIsLazy(0));}}) }, null);}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Ptext(new StringCatter("("));}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return PppImplode.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Ptext(new StringCatter(", "));}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return ((((NodeFactory<Node>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())))).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns)}, null);}}));}}) }, null);}}));}}), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Ptext(new StringCatter(")"));}}));}}));

			}
		};

		// *** Inherited Attributes (on children) ***

		// getInherited(silver:rewrite:matchWith) of production silver:rewrite:prodCallASTPattern on child 'children'
		childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			// Supplies the positional pattern list with the ASTs it must match. This node's own
			// matchWith AST is decorated with no inherited attributes and searched through
			// forwards for a nonterminal AST, whose child 1 is passed down. The production name is
			// not compared here; that check lives in substitution.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// This thunk is evaluated immediately, so the match runs as soon as the child asks
				// for this attribute.
				return new Thunk(new Thunk.Evaluable<NASTs>() {
					public final NASTs eval() {
						// Evaluate the expression we're matching
						final Thunk<NAST> matchExpr = new Thunk(new Thunk.Evaluable<NAST>() {
							public final NAST eval() {
								// Reads this node's inherited matchWith and passes it through
								// attrAccessCopy with this node as origin before matching.
								return ((NAST)((new OriginContext(context.undecorate(), null)).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern))));
							}
						});

						// Define where to jump to on failure
						final Thunk<NASTs> matchFail = new Thunk(new Thunk.Evaluable<NASTs>() {
							// On failure this calls error with the message not nonterminalAST. A
							// pattern of this form checked against any other AST therefore halts
							// evaluation rather than producing an empty list.
							public final NASTs eval() {
								return ((NASTs)(new Thunk(new Thunk.Evaluable<NASTs>() {
									public final NASTs eval() {
										new Thunk(new Thunk.Evaluable<NASTs>() {
											public final NASTs eval() {
												return ((NASTs)(Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:14:23\n")))));
											}
										});
										return ((NASTs)(Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("not nonterminalAST")))));
									}
								}).eval()));
							}
						});
						
						// Evaluate the 'matching' in a set of nested patterns.
						return (NASTs) new PatternLazy<DecoratedNode, NASTs>() { public final NASTs eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							 // Iterate over all forwards
							 while(true) { final DecoratedNode scrutinee = scrutineeIter;

								
								// Now switch on the type of the scrutinee we're given.
								if(scrutinee.undecorate() instanceof PnonterminalAST) {
									// The bindings are thunks over the scrutinee's children, so
									// only the ones the body reads are evaluated. This body reads
									// only matchedChildren.
									final Thunk<StringCatter> matchedProdName = new Thunk(new Thunk.Evaluable<StringCatter>(){
											public final StringCatter eval() {
												return (StringCatter) scrutinee.childAsIs(0);
											}
									});
									final Thunk<DecoratedNode> matchedChildren = new Thunk(new Thunk.Evaluable<DecoratedNode>(){
											public final DecoratedNode eval() {
												// Child 1 of a nonterminal AST holds its positional
												// child ASTs.
												return scrutinee.childDecorated(1);
											}
									});
									final Thunk<DecoratedNode> matchedAnnotations = new Thunk(new Thunk.Evaluable<DecoratedNode>(){
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
									});
									
									// Matched! Evaluate the body of the pattern here.
									return (NASTs) new Thunk(new Thunk.Evaluable<NASTs>() {
										// Each nested level adds a fallback that defers to the one
										// before it, so every path ends at matchFail.
										public final NASTs eval() {
										
											// Define where to jump if this nested match fails.
											final Thunk<NASTs> matchFail2 = new Thunk(new Thunk.Evaluable<NASTs>() {
												public final NASTs eval() {
													return ((NASTs)(matchFail.eval()));
												}
										});
										return (NASTs) new Thunk(new Thunk.Evaluable<NASTs>() {
										public final NASTs eval() {
										
											// Define where to jump if this nested match fails.
											final Thunk<NASTs> matchFail3 = new Thunk(new Thunk.Evaluable<NASTs>() {
												public final NASTs eval() {
													return ((NASTs)(matchFail2.eval()));
												}
										});
										return (NASTs) new Thunk(new Thunk.Evaluable<NASTs>() {
										public final NASTs eval() {
										
											// Define where to jump if this nested match fails.
											final Thunk<NASTs> matchFail4 = new Thunk(new Thunk.Evaluable<NASTs>() {
												public final NASTs eval() {
													return ((NASTs)(matchFail3.eval()));
												}
										});
										// Return the undecorated children AST
										return ((NASTs)(new Thunk(new Thunk.Evaluable<NASTs>() {
											public final NASTs eval() {
												// The decorated child is turned back into a plain
												// ASTs value, which is the type this inherited
												// attribute carries.
												return ((NASTs)((DecoratedNode)matchedChildren.eval()).undecorate());
											}
										}).eval()));
									}
									}).eval();
									}
									}).eval();
									}
									}).eval();
									
								}
								// If this scrutineeIter is a forward, then we do an iteration
								// of the loop using the tree this one forwards to.
								if(scrutineeIter.undecorate().hasForward()) {
									// A non-matching scrutinee that forwards is replaced by its
									// forward and tested again, so a nonterminal AST reached
									// through forwarding still matches. The loop ends at the first
									// match or at a tree with no forward.
									scrutineeIter = scrutineeIter.forward();
								} else {
									// Remember the default case!
									return (NASTs) matchFail.eval();
								}
							}
						}}.eval(context, ((NAST)matchExpr.eval()).decorate(context, (Lazy[])null));
					}
				}).eval();

			}
		};

		// getInherited(silver:rewrite:matchWith) of production silver:rewrite:prodCallASTPattern on child 'annotations'
		childInheritedAttributes[2][Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
			// Same search as for the positional children, but the value passed down is the
			// bindings list synthesized on the matched AST's annotation child (child 2), not an
			// AST. This is what the annotation patterns receive as matchWith.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk(new Thunk.Evaluable<ConsCell>() {
					public final ConsCell eval() {
						// Evaluate the expression we're matching
						final Thunk<NAST> matchExpr = new Thunk(new Thunk.Evaluable<NAST>() {
							public final NAST eval() {
								// Reads the same inherited matchWith as the children equation, so
								// both children are matched against one AST.
								return ((NAST)((new OriginContext(context.undecorate(), null)).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern))));
							}
						});

						// Define where to jump to on failure
						final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
							// Failure behaves as in the children equation: error with not
							// nonterminalAST.
							public final ConsCell eval() {
								return ((ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
									public final ConsCell eval() {
										new Thunk(new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval() {
												return ((ConsCell)(Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:15:26\n")))));
											}
										});
										return ((ConsCell)(Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("not nonterminalAST")))));
									}
								}).eval()));
							}
						});
						
						// Evaluate the 'matching' in a set of nested patterns.
						return (ConsCell) new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							 // Iterate over all forwards
							 while(true) { final DecoratedNode scrutinee = scrutineeIter;

								
								// Now switch on the type of the scrutinee we're given.
								if(scrutinee.undecorate() instanceof PnonterminalAST) {
									// Of the three bindings, this body reads only
									// matchedAnnotations.
									final Thunk<StringCatter> matchedProdName = new Thunk(new Thunk.Evaluable<StringCatter>(){
											public final StringCatter eval() {
												return (StringCatter) scrutinee.childAsIs(0);
											}
									});
									final Thunk<DecoratedNode> matchedChildren = new Thunk(new Thunk.Evaluable<DecoratedNode>(){
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(1);
											}
									});
									final Thunk<DecoratedNode> matchedAnnotations = new Thunk(new Thunk.Evaluable<DecoratedNode>(){
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
									});
									
									// Matched! Evaluate the body of the pattern here.
									return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
										
											// Define where to jump if this nested match fails.
											final Thunk<ConsCell> matchFail2 = new Thunk(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return ((ConsCell)(matchFail.eval()));
												}
										});
										return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
										
											// Define where to jump if this nested match fails.
											final Thunk<ConsCell> matchFail3 = new Thunk(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return ((ConsCell)(matchFail2.eval()));
												}
										});
										return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
										
											// Define where to jump if this nested match fails.
											final Thunk<ConsCell> matchFail4 = new Thunk(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return ((ConsCell)(matchFail3.eval()));
												}
										});
										// Return the bindings of the matched annotations
										return ((ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
														public final ConsCell eval() {
															// bindings is read on the decorated annotation
															// child, so that child's own equations compute the
															// list handed to the annotation patterns.
															return ((ConsCell)((DecoratedNode)matchedAnnotations.eval()).synthesized(Init.silver_rewrite_bindings__ON__silver_core_NamedASTs));
														}
													}).eval()));
									}
									}).eval();
									}
									}).eval();
									}
									}).eval();
									
								}
								// If this scrutineeIter is a forward, then we do an iteration
								// of the loop using the tree this one forwards to.
								if(scrutineeIter.undecorate().hasForward()) {
									// Same forward-following loop as for the children equation.
									scrutineeIter = scrutineeIter.forward();
								} else {
									// Remember the default case!
									return (ConsCell) matchFail.eval();
								}
							}
						}}.eval(context, ((NAST)matchExpr.eval()).decorate(context, (Lazy[])null));
					}
				}).eval();

			}
		};

		// *** Synthesized Attributes ***

		// getSynthesized(silver:rewrite:substitution) of production silver:rewrite:prodCallASTPattern
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
			// Computes ap(ap(map(f, nameMatch), childrenSubst), annotationsSubst) in the Maybe
			// applicative, where f ignores its unit argument and appends its two lists. The result
			// is just the joined list only when the names match and both children's substitutions
			// are just. Otherwise the result is nothing.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] { new NodeFactory<NodeFactory <? extends NodeFactory<ConsCell>>>() {public final NodeFactory <? extends NodeFactory<ConsCell>> invoke(final OriginContext originCtx, final Object[] lambda_77402_args, final Object[] namedArgs) {
									// Curried in three steps so that map and the two ap calls can
									// each supply one argument. The first argument is the unit
									// from the name check and is never read.
									return new NodeFactory<NodeFactory<ConsCell>>() {
										public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] lambda_77403_args, final Object[] namedArgs) {
									return new NodeFactory<ConsCell>() {
										public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_77404_args, final Object[] namedArgs) {
									// Appends the children's list first and the annotations' list
									// second. For example, [("x", e1)] and [("y", e2)] give [("x",
									// e1), ("y", e2)], a list of String and AST pairs as the type
									// below records.
									return (ConsCell)((((NodeFactory<ConsCell>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())))).invoke(originCtx, new Object[]{Util.demandIndex(lambda_77403_args, 0), Util.demandIndex(lambda_77404_args, 0)}, null);}public final TypeRep getType() {return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))));}public final String toString() {return "lambda at silver:rewrite:ASTPattern.sv:18:6";}};
									}public final TypeRep getType() {return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))));}public final String toString() {return "lambda at silver:rewrite:ASTPattern.sv:18:6";}};
								}public final TypeRep getType() {return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))))));}public final String toString() {return "lambda at silver:rewrite:ASTPattern.sv:18:6";}}, new Thunk(new Thunk.Evaluable<NMaybe>() {
									// Yields just(unit) when the matched AST is a nonterminal AST
									// with the same production name, and nothing otherwise. Unlike
									// the matchWith equations, a failed match here is not an
									// error.
									public final NMaybe eval() {
										// Evaluate the expression we're matching
										final Thunk<NAST> matchExpr = new Thunk(new Thunk.Evaluable<NAST>() {
											public final NAST eval() {
												// Same inherited matchWith AST that both children
												// are given, so the name check and the children's
												// matches concern one tree.
												return ((NAST)((new OriginContext(context.undecorate(), null)).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern))));
											}
										});

										// Define where to jump to on failure
										final Thunk<NMaybe> matchFail = new Thunk(new Thunk.Evaluable<NMaybe>() {
											public final NMaybe eval() {
												return ((NMaybe)(new Thunk(new Thunk.Evaluable<NMaybe>() {
													public final NMaybe eval() {
														new Thunk(new Thunk.Evaluable<NMaybe>() {
																public final NMaybe eval() {
																	return ((NMaybe)(Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:18:6\n")))));
																}
															});
														// This fallback returns nothing, so a mismatch only
														// makes the substitution fail rather than halting
														// evaluation.
														return new Pnothing();
													}
												}).eval()));
											}
										});
										
										// Evaluate the 'matching' in a set of nested patterns.
										return (NMaybe) new PatternLazy<DecoratedNode, NMaybe>() { public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											 // Iterate over all forwards
											 while(true) { final DecoratedNode scrutinee = scrutineeIter;

												
												// Now switch on the type of the scrutinee we're given.
												if(scrutinee.undecorate() instanceof PnonterminalAST) {
													// Holds the matched AST's production name for
													// comparison with this node's prodName below. The
													// other two bindings are not read in this equation.
													final Thunk<StringCatter> otherProdName = new Thunk(new Thunk.Evaluable<StringCatter>(){
															public final StringCatter eval() {
																return (StringCatter) scrutinee.childAsIs(0);
															}
													});
													final Thunk<DecoratedNode> matchedChildren = new Thunk(new Thunk.Evaluable<DecoratedNode>(){
															public final DecoratedNode eval() {
																return scrutinee.childDecorated(1);
															}
													});
													final Thunk<DecoratedNode> matchedAnnotations = new Thunk(new Thunk.Evaluable<DecoratedNode>(){
															public final DecoratedNode eval() {
																return scrutinee.childDecorated(2);
															}
													});
													
													// Matched! Evaluate the body of the pattern here.
													return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
														public final NMaybe eval() {
														
															// Define where to jump if this nested match fails.
															final Thunk<NMaybe> matchFail2 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																public final NMaybe eval() {
																	return ((NMaybe)(matchFail.eval()));
																}
														});
														return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
														public final NMaybe eval() {
														
															// Define where to jump if this nested match fails.
															final Thunk<NMaybe> matchFail3 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																public final NMaybe eval() {
																	return ((NMaybe)(matchFail2.eval()));
																}
														});
														return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
														public final NMaybe eval() {
														
															// Define where to jump if this nested match fails.
															final Thunk<NMaybe> matchFail4 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																// A name mismatch takes this fallback. It passes
																// through matchFail3 and matchFail2 to matchFail and
																// so yields nothing.
																public final NMaybe eval() {
																	return ((NMaybe)(matchFail3.eval()));
																}
														});
														// Succeed only if the production names are equal
														return ((Boolean)(new Thunk(new Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				// Compares this node's prodName child, still lazy,
																				// with the matched AST's name using the String Eq
																				// instance. For prodName foo, an AST named foo gives
																				// true and takes the just branch; an AST named bar
																				// gives false and falls through to nothing.
																				return ((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childAsIsLazy(0), 
																					new Thunk(new Thunk.Evaluable<StringCatter>() {
																						public final StringCatter eval() {
																						return ((StringCatter)otherProdName.eval());
																						}
																					}) 
																				, }, null)));
																			}
																		}).eval())).booleanValue() ?
														((NMaybe)(new Thunk(new Thunk.Evaluable<NMaybe>() {
													public final NMaybe eval() {
														new Thunk(new Thunk.Evaluable<StringCatter>() {
																public final StringCatter eval() {
																	return ((StringCatter)otherProdName.eval());
																}
															});
														// The success value carries no data; only the fact
														// that it is just matters to the ap chain.
														return new Pjust(new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Punit();}}));
													}
												}).eval()))
										: ((NMaybe)(matchFail4.eval()));
															}
														}).eval();
														}
														}).eval();
														}
														}).eval();
														
													}
													// If this scrutineeIter is a forward, then we do an iteration
													// of the loop using the tree this one forwards to.
													if(scrutineeIter.undecorate().hasForward()) {
														// Forwards are followed as in the matchWith
														// equations. A tree that is neither a nonterminal
														// AST nor forwarding ends in nothing.
														scrutineeIter = scrutineeIter.forward();
													} else {
														// Remember the default case!
														return (NMaybe) matchFail.eval();
													}
												}
											}}.eval(context, ((NAST)matchExpr.eval()).decorate(context, (Lazy[])null));
										}
									})}, null);}}), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns)}, null);}}), context.childDecoratedSynthesizedLazy(2, Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns)}, null);
			}
		};

	}

}
