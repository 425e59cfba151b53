/*
 * Represents one documentation comment item with five children: a name, an unparsed form, a
 * grammar name, a source location and a decorated DclComment body. The class also supplies the
 * hooks the runtime uses to read, type-check and rebuild such a node. Children are stored unforced
 * and are forced on first access through the getChild_ accessors, which keep the forced value. The
 * Factory builds nodes from positional children and the Prodleton builds them from reflected ASTs
 * or a direct child array, and both end in the same constructor. Attribute equations sit in static
 * tables shared by every instance, and until initProductionAttributeDefinitions runs,
 * getSynthesized returns null for those slots.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Psubstitute;

public final class PdclCommentItem extends NCommentItem {
	/**
	 * Child indices used by getChild and getChildLazy; they follow the constructor parameter
	 * order, and the equations below use the same positions as literal numbers 0 to 4.
	 */
	public static final int i_forName = 0;
	public static final int i_docUnparse = 1;
	public static final int i_grammarName = 2;
	public static final int i_location = 3;
	public static final int i_body = 4;
	/**
	 * Only the location child (index 3) records a nonterminal name here, matching the static block
	 * below, where slot 3 is the only row of childInheritedAttributes given an array.
	 */
	public static final String[] childTypes = {null, null, null, "silver:core:Location", null,};
	/**
	 * The local-attribute count comes from Init and sizes the occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_dclCommentItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so one set of equations serves every node of this production; nodes
	 * differ only in their children.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; every row stays null except index 3.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by the number of inherited attributes Location has, so inherited equations for the
		// location child can be stored by attribute index.
		childInheritedAttributes[3] = new Lazy[NLocation.num_inh_attrs];
	}

	/**
	 * Each child field holds whatever the constructor received until its getter runs, after which
	 * it holds the forced, cast result.
	 */
	private Object forName;
	private Object docUnparse;
	private Object grammarName;
	private Object location;
	private Object body;

	/**
	 * Stores the children exactly as given and evaluates none of them, so building a node never
	 * forces a child.
	 */
	public PdclCommentItem(final NOriginInfo origin, final Object parm_forName, final Object parm_docUnparse, final Object parm_grammarName, final Object parm_location, final Object parm_body) {
		this.forName = parm_forName;
		this.docUnparse = parm_docUnparse;
		this.grammarName = parm_grammarName;
		this.location = parm_location;
		this.body = parm_body;
	}

	/**
	 * Convenience form that passes a null origin to the main constructor.
	 */
	public PdclCommentItem(final Object parm_forName, final Object parm_docUnparse, final Object parm_grammarName, final Object parm_location, final Object parm_body) {
		this(null, parm_forName, parm_docUnparse, parm_grammarName, parm_location, parm_body);
	}

	/**
	 * Forces the stored value with Util.demand, casts it and writes it back, so a second call
	 * returns the same object without forcing again; a value of the wrong type fails here with
	 * ClassCastException.
	 */
	public final StringCatter getChild_forName() {
		final StringCatter result = (StringCatter)Util.demand(this.forName);
		this.forName = result;
		return result;
	}

	public final StringCatter getChild_docUnparse() {
		final StringCatter result = (StringCatter)Util.demand(this.docUnparse);
		this.docUnparse = result;
		return result;
	}

	public final StringCatter getChild_grammarName() {
		final StringCatter result = (StringCatter)Util.demand(this.grammarName);
		this.grammarName = result;
		return result;
	}

	public final NLocation getChild_location() {
		final NLocation result = (NLocation)Util.demand(this.location);
		this.location = result;
		return result;
	}

	/**
	 * Unlike the other four children, the body is cast to DecoratedNode, so callers must supply it
	 * already decorated.
	 */
	public final DecoratedNode getChild_body() {
		final DecoratedNode result = (DecoratedNode)Util.demand(this.body);
		this.body = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_forName:
				return this.getChild_forName();
			case i_docUnparse:
				return this.getChild_docUnparse();
			case i_grammarName:
				return this.getChild_grammarName();
			case i_location:
				return this.getChild_location();
			case i_body:
				return this.getChild_body();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_forName:
				return this.forName;
			case i_docUnparse:
				return this.docUnparse;
			case i_grammarName:
				return this.grammarName;
			case i_location:
				return this.location;
			case i_body:
				return this.body;
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode decorated) {
		throw new SilverInternalError("Production " + "silver:compiler:extension:doc:core:dclCommentItem" + " erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:dclCommentItem";
	}

	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_forName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException s) {
			throw new TraceException("While constructing type of child 'forName' of production 'silver:compiler:extension:doc:core:dclCommentItem'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_docUnparse()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException s) {
			throw new TraceException("While constructing type of child 'docUnparse' of production 'silver:compiler:extension:doc:core:dclCommentItem'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_grammarName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException s) {
			throw new TraceException("While constructing type of child 'grammarName' of production 'silver:compiler:extension:doc:core:dclCommentItem'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_location()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException s) {
			throw new TraceException("While constructing type of child 'location' of production 'silver:compiler:extension:doc:core:dclCommentItem'", s);
		}
		try {
			// The expected type wraps DclComment in DecoratedTypeRep because the body child must
			// be a decorated value.
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")), Reflection.getType(this.getChild_body()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException s) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:doc:core:dclCommentItem'", s);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
	}

	/**
	 * Builds nodes from a positional children array; the origin context and annotations passed to
	 * invoke are not consulted.
	 */
	public static final class Factory extends NodeFactory<NCommentItem> {
		public Factory() {}

		@Override
		public final NCommentItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdclCommentItem(children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public final AppTypeRep getType() {
			// A curried type: a five-argument function type applied in turn to String, String,
			// String, Location and Decorated DclComment, then to the CommentItem result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"))), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:dclCommentItem";
		}
	}

	/**
	 * The single shared instance that getProdleton returns.
	 */
	public static final RTTIManager.Prodleton<PdclCommentItem> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PdclCommentItem> {
		public Prodleton() {}

		@Override
		public PdclCommentItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			//check the type matches the resultType
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
			if(!TypeRep.unify(resultType, givenType)) {
				// For example, a request to reify a String from this AST fails here, because
				// String does not unify with CommentItem.
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:doc:core:dclCommentItem" + " AST.");
			}

			//ensure the right number of children
			if(childASTs.length != 5) {
				throw new SilverError("Production " + "silver:compiler:extension:doc:core:dclCommentItem" + " expected " + 5 + " child(ren), but got " + childASTs.length + ".");
			}

			// The production declares no annotations, so only an empty annotation-name array
			// passes the Arrays.equals check.
			final String[] expectedAnnotationNames = new String[] {};

			//ensure the right annotations
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + "silver:compiler:extension:doc:core:dclCommentItem" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			//type and annotations check out, begin reifying children
			Object forName = null;
 
			Object docUnparse;

			// forName
			try {
				forName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
				docUnparse = null;
			} catch(final SilverException s) {
				// Wraps the failure with the production name, the child name, the child count and
				// the child's index, here index 0 of 5.
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "forName", 5, 0, s);
			}

			Object grammarName;

			// docUnparse
			try {
				docUnparse = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
				grammarName = null;
			} catch(final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "docUnparse", 5, 1, s);
			}

			Object location;

			// grammarName
			try {
				grammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
				location = null;
			} catch(final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "grammarName", 5, 2, s);
			}

			Object body;

			// location
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[3]);
				body = null;
			} catch(final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "location", 5, 3, s);
			}

			// body
			try {
				// The body AST is reified as a decorated value, matching what getChild_body later
				// casts to.
				body = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")), childASTs[4]);
			} catch(final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "body", 5, 4, s);
			}
			return new PdclCommentItem(forName, docUnparse, grammarName, location, body);
		}
		@Override
		public PdclCommentItem constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			final Object forName = children[i];
 			i++;
			final Object docUnparse = children[i];
 			i++;
			final Object grammarName = children[i];
 			i++;
			final Object location = children[i];
 			i++;
			final Object body = children[i];
 			i++;
			i = 0;
			return new PdclCommentItem(forName, docUnparse, grammarName, location, body);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:dclCommentItem";
		}
		@Override
		public RTTIManager.Nonterminalton<NCommentItem> getNonterminalton() {
			return NCommentItem.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::CommentItem ::= forName::String docUnparse::String grammarName::String location::Location body::Decorated DclComment ";
		}
		@Override
		public int getChildCount() {
			return 5;
		}
		@Override
		public int getAnnoCount() {
			return 0;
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
	public RTTIManager.Prodleton<PdclCommentItem> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NCommentItem> factory = new Factory();
	/**
	 * Fills the shared synthesized table. Each equation receives the decorated node as context and
	 * reads children from it, so the same Lazy objects serve every node.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the indentBy value followed by the result of Psubstitute, which receives "\n",
		// then "\n" followed by indentBy, then the stub text followed by "\n\n" and the body's own
		// body attribute. Every piece is wrapped in a Thunk, so nothing is computed until append
		// demands it. With an indent of two spaces, for instance, the first append argument is
		// those two spaces.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// indentBy is read as an inherited attribute of the decorated body
							// child, so its value depends on the context that decorated that
							// child.
							return ((DecoratedNode)context.childAsIs(4))
								.inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment);
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Psubstitute.invoke(new OriginContext(context.undecorate(), null), new StringCatter("\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
										new StringCatter("\n"),
										new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((DecoratedNode)context.childAsIs(4))
													.inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment);
											}
										})}, null);
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
										new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												// makeStub receives the first three children
												// unforced, and the location child fetched decorated
												// and then lazily undecorated.
												return PmakeStub.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), Thunk.transformUndecorate(context.childDecoratedLazy(3)));
											}
										}),
										new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
													new StringCatter("\n\n"),
													context.childAsIsSynthesizedLazy(4, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment)}, null);
											}
										})}, null);
								}
							}));
						}
					})}, null);
			}
		};
		// Returns the location child with its decoration removed.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (NLocation)context.childDecorated(3).undecorate();
			}
		};
		// Delegates doEmit to the body child's own doEmit attribute.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childAsIs(4))
					.synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}
		};
		
		// Constant false for every node of this production.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// A one-element list holding the forName child, passed unforced, so the list's only entry
		// is this item's own name.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), ConsCell.nil);
			}
		};
		// Always the empty list for this production.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
	}
}
