/*
 * Builds and evaluates one expression node of the form 'attachNote' note 'on' e 'end', keeping its
 * five children as possibly unevaluated objects that are forced and cached on first access. All
 * instances share static attribute tables that are filled by initProductionAttributeDefinitions;
 * until that runs the slots hold null, so it must run before any node is decorated. Once filled,
 * the node yields unparse text, takes its typerep from child e alone, sets isRoot to false on both
 * expression children, and adds note to the originRules passed down to e. Factory and Prodleton
 * create instances from a plain child array or from an AST, and the AST path checks result type,
 * child count and annotation names first.
 */
package silver.compiler.definition.core;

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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PnoteAttachment extends NExpr {

	/**
	 * Child positions shared by getChild, childInheritedAttributes and the attribute definitions:
	 * 0 is the attachNote keyword, 1 note, 2 the on keyword, 3 e and 4 the end keyword, the same
	 * order the constructors and reify use.
	 */
	public static final int i__G_4 = 0;
	public static final int i_note = 1;
	public static final int i__G_2 = 2;
	public static final int i_e = 3;
	public static final int i__G_0 = 4;
	/**
	 * Indexed by the child positions above; the three keyword slots hold null and only positions 1
	 * and 3 name the expression type.
	 */
	public static final String[] childTypes = { null, "silver:compiler:definition:core:Expr", null,
			"silver:compiler:definition:core:Expr",
			null };
	
	/**
	 * occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars are all
	 * sized from this count, so their indices line up.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_noteAttachment;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Only rows 1 and 3 are allocated below; rows 0, 2 and 4 stay null, so
	 * getChildInheritedAttributes returns null for the keyword children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, all -1, for the five positions.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either the value passed in or, after its getter runs, the forced
	 * result written back over it.
	 */
	private Object child_attachNoteKwd;
	private Object child_note;
	private Object child_onKwd;
	private Object child_e;
	private Object child_endKwd;

	/**
	 * The origin argument is not stored here; only the location annotation goes to the superclass.
	 */
	public PnoteAttachment(final NOriginInfo origin, final Object c_attachNoteKwd, final Object c_note, final Object c_onKwd, final Object c_e, final Object c_endKwd, final Object a_silver_core_location) {
		super(a_silver_core_location);

		this.child_attachNoteKwd = c_attachNoteKwd;
		this.child_note = c_note;
		this.child_onKwd = c_onKwd;
		this.child_e = c_e;
		this.child_endKwd = c_endKwd;
	}

	/**
	 * Same as the full constructor with a null origin; Factory, reify and constructDirect all call
	 * this form.
	 */
	public PnoteAttachment(final Object c_attachNoteKwd, final Object c_note, final Object c_onKwd, final Object c_e, final Object c_endKwd, final Object a_silver_core_location) {
		this(null, c_attachNoteKwd, c_note, c_onKwd, c_e, c_endKwd, a_silver_core_location);
	}

	/**
	 * Util.demand forces the stored object, and writing the result back means later calls skip the
	 * demand; the cast fails with ClassCastException if the child is another type.
	 */
	public final TAttachNote_kwd getChild__G_4() {
		TAttachNote_kwd result = (TAttachNote_kwd) Util.demand(child_attachNoteKwd);
		child_attachNoteKwd = result;
		return result;
	}

	public final NExpr getChild_note() {
		NExpr result = (NExpr) Util.demand(child_note);
		child_note = result;
		return result;
	}

	public final TOn_kwd getChild__G_2() {
		TOn_kwd result = (TOn_kwd) Util.demand(child_onKwd);
		child_onKwd = result;
		return result;
	}

	public final NExpr getChild_e() {
		NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	public final TEnd_kwd getChild__G_0() {
		TEnd_kwd result = (TEnd_kwd) Util.demand(child_endKwd);
		child_endKwd = result;
		return result;
	}

	/**
	 * Forces the child through its typed getter; any index outside 0 to 4 yields null instead of
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		final Object result;
		switch(index) {
			case 0: result = getChild__G_4(); break;
			case 1: result = getChild_note(); break;
			case 2: result = getChild__G_2(); break;
			case 3: result = getChild_e(); break;
			case 4: result = getChild__G_0(); break;
			default: result = null;
		}
		return result;
	}

	/**
	 * Returns the stored object without forcing it, so the result may still be unevaluated.
	 */
	@Override
	public Object getChildLazy(final int index) {
		final Object result;
		switch(index) {
			case 0: result = child_attachNoteKwd; break;
			case 1: result = child_note; break;
			case 2: result = child_onKwd; break;
			case 3: result = child_e; break;
			case 4: result = child_endKwd; break;
			default: result = null;
		}
		return result;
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
	public Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}

	/**
	 * Since this returns false, evalForward is not expected to be reached, and it throws if it is.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:noteAttachment erroneously claimed to forward");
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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:noteAttachment";
	}

	/**
	 * Forces all five children and unifies each with its expected type in child order; the first
	 * failure, whether a false result or a SilverException, surfaces as a TraceException naming
	 * that child, and only when all five pass is the Expr type returned.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:noteAttachment'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_note()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'note' of production 'silver:compiler:definition:core:noteAttachment'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:noteAttachment'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:noteAttachment'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:End_kwd"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:noteAttachment'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
		// The unparse text is built by four nested String appends, each later piece wrapped in a
		// Thunk so it is produced only when the string is needed.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return new Isilver_core_Semigroup_String().getMember_append()
					.invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("attachNote "),
					new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append()
							.invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_note, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
							new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append()
									.invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" on "),
									new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Innermost step of the unparse chain; each nested Thunk
										// defers the next append until the string is forced, so
										// the pieces join left to right as "attachNote ", note, "
										// on ", e, " end". With note unparsing to "x" and e to "y"
										// the result is "attachNote x on y end", with a space
										// between the keyword and the note text.
										return new Isilver_core_Semigroup_String().getMember_append()
											.invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
											new StringCatter(" end")}, null);
									}
									})}, null);
							}
							})}, null);
					}
					})}, null);
			}
		};

		// The typerep of the whole expression is exactly that of child e; note has no part in it.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};


		// Both expression children are marked as not being the root.
		childInheritedAttributes[i_note][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return Boolean.FALSE;
			}
		};

		childInheritedAttributes[i_e][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return Boolean.FALSE;
			}
		};

		// e receives the parent's originRules with a one-element list holding note's decorated
		// node appended; for a parent list [r1] e sees [r1, note], while note itself gets no
		// originRules entry here.
		childInheritedAttributes[i_e][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))
					.invoke(new OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr),
					new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_note), ConsCell.nil);
					}
					})}, null);
			}
		};

	}

	/**
	 * Builds nodes from positional arrays: children[0..4] in child order and annotations[0] as
	 * location; originCtx is not used.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() { super(); }
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnoteAttachment(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		/**
		 * Curried type: a function taking five positional arguments and the named location
		 * argument, applied in turn to the three keyword types, two Expr types and Location, with
		 * Expr as the result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new FunctionTypeRep(5, new String[] {
			/*location:*/ "location"}),
/*i__G_4:*/new BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd")),
/*i_note:*/new BaseTypeRep("silver:compiler:definition:core:Expr")),
/*i__G_2:*/new BaseTypeRep("silver:compiler:definition:core:On_kwd")),
/*i_e:*/new BaseTypeRep("silver:compiler:definition:core:Expr")),
/*i__G_0:*/new BaseTypeRep("silver:compiler:definition:core:End_kwd")),
/*location:*/new BaseTypeRep("silver:core:Location")),
/*nt:*/new BaseTypeRep("silver:compiler:definition:core:Expr"));

		}
		public final String toString() { return "silver:compiler:definition:core:noteAttachment"; }
	}

	/**
	 * One shared Prodleton and one shared Factory serve all instances.
	 */
	public static final RTTIManager.Prodleton<PnoteAttachment> prodleton = new Prodleton();

	public static final NodeFactory<NExpr> factory = new Factory();

	public RTTIManager.Prodleton<PnoteAttachment> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PnoteAttachment> {
		public Prodleton() {}

		/**
		 * Rejects the AST before building anything: the result type must unify with Expr, there
		 * must be exactly five child ASTs, and the annotation names must be exactly the location
		 * annotation; a four-child AST fails with "expected 5 child(ren), but got 4.".
		 */
		public PnoteAttachment reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			/*
			 * Annotations:
			 */
			int ia_silver_core_location = 0;
			/*
			 * Result type:
			 */
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:noteAttachment AST.");
			}
			if (childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:definition:core:noteAttachment expected " + 5 + " child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals requires the same length and order, so a missing or extra annotation
			// name is rejected.
			final String[] expectedAnnotationNames = { "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:noteAttachment expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			/*
			 * Children:
			 */
			Object c_attachNoteKwd = null;
			Object c_note = null;
			Object c_onKwd = null;
			Object c_e = null;
			Object c_endKwd = null;
			Object a_silver_core_location = null;

			// Children are reified in order and the first failure stops the rest, raising
			// ChildReifyTraceException with the child name, the total of 5 and the failing index.
			int i = 0;
			try {
				c_attachNoteKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd"), childASTs[i]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:noteAttachment", "_G_4", 5, 0, e);
			}
			i++;
			try {
				c_note = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:noteAttachment", "note", 5, 1, e);
			}
			i++;
			try {
				c_onKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[i]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:noteAttachment", "_G_2", 5, 2, e);
			}
			i++;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:noteAttachment", "e", 5, 3, e);
			}
			i++;
			try {
				c_endKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[i]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:noteAttachment", "_G_0", 5, 4, e);
			}

			/*
			 * Annotations:
			 */
			try {
				// Index 0 is used because location is the only annotation the name check allows.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:noteAttachment", "silver:core:location", e);
			}

			return new PnoteAttachment(c_attachNoteKwd, c_note, c_onKwd, c_e, c_endKwd, a_silver_core_location);
		}

		/**
		 * Performs none of reify's checks; children must hold at least five entries and annos at
		 * least one, otherwise array access throws.
		 */
		public PnoteAttachment constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			final Object c_attachNoteKwd = children[counter];
			counter++;
			final Object c_note = children[counter];
			counter++;
			final Object c_onKwd = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			final Object c_endKwd = children[counter];
			counter++;
			// Reset so the same counter indexes the annotation array from its start.
			counter = 0;

			final Object a_silver_core_location = annos[counter];
			return new PnoteAttachment(c_attachNoteKwd, c_note, c_onKwd, c_e, c_endKwd, a_silver_core_location);
		}

		public String getName() { return "silver:compiler:definition:core:noteAttachment"; }
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * Production signature text shown for this node kind.
		 */
		public String getTypeUnparse() { return "top::Expr ::= 'attachNote' note::Expr 'on' e::Expr 'end' "; }
		public int getChildCount() { return 5; }
		/**
		 * The single annotation is location, matching reify's name check and Factory's
		 * annotations[0].
		 */
		public int getAnnoCount() { return 1; }

		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

}
