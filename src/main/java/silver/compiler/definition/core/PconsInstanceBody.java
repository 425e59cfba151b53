/*
 * Models one cons cell of an instance body: a head instance-body item followed by the rest of the
 * body, with both children held lazily until demanded. Static tables, indexed by attribute numbers
 * from Init, hold the Lazy equations that every node of this production shares.
 * initProductionAttributeDefinitions fills them, and the per-node accessors read from them. The
 * unparse equation joins head and tail text with a newline, and definedMembers conses the head's
 * fullName onto the tail's list. The tail inherits expectedClassMembers minus entries matching the
 * head. The nested Prodleton and Factory build nodes from ASTs or positional arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconsInstanceBody extends NInstanceBody {

	/**
	 * Child positions used by getChild, getChildLazy, reify and as row keys into
	 * childInheritedAttributes; h is 0 and t is 1.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Listed in child index order, so entry 0 is the head's nonterminal and entry 1 the tail's;
	 * Prodleton.getChildTypes hands this array out directly.
	 */
	public static final String[] childTypes = new String[]{
		"silver:compiler:definition:core:InstanceBodyItem",
		"silver:compiler:definition:core:InstanceBody"
	};

	/**
	 * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars,
	 * so all four accept the same key range.
	 */
	public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_consInstanceBody;
	public static final String[] occurs_local = new String[PconsInstanceBody.num_local_attrs];
	/**
	 * These tables are static, so one set of equations serves every instance; slots are addressed
	 * by attribute numbers from Init, not by name.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstanceBody.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NInstanceBody.num_syn_attrs];
	/**
	 * One row per child; rows are allocated in the static block below so
	 * initProductionAttributeDefinitions can write into them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PconsInstanceBody.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PconsInstanceBody.num_local_attrs][];

	static {
		// Row 0 (h) is sized by the item nonterminal's inherited count and row 1 (t) by this
		// nonterminal's, because each child's attribute numbers come from its own type.
		childInheritedAttributes[0] = new Lazy[NInstanceBodyItem.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NInstanceBody.num_inh_attrs];
	}

	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	public static final int[] localInhContextTypeVars = new int[PconsInstanceBody.num_local_attrs];

	/**
	 * Each field holds either the value as passed in, possibly a thunk, or the result a getter
	 * stored back after demanding it.
	 */
	private Object child_h;
	private Object child_t;

	public PconsInstanceBody(final NOriginInfo origin, final Object c_h, final Object c_t, final Object a_silver_core_location) {
		// The location annotation is handed to the superclass, and the children are stored as
		// given without forcing.
		super(a_silver_core_location);
		this.child_h = c_h;
		this.child_t = c_t;
	}

	public PconsInstanceBody(final Object c_h, final Object c_t, final Object a_silver_core_location) {
		// Delegates with a null origin, so nodes built here and by reify, constructDirect and
		// Factory carry no origin.
		this(null, c_h, c_t, a_silver_core_location);
	}

	public final NInstanceBodyItem getChild_h() {
		// Demanding the child and writing the result back into the field means later calls and
		// getChildLazy see the evaluated node rather than the original value.
		final NInstanceBodyItem result = (NInstanceBodyItem) common.Util.demand(this.child_h);
		this.child_h = result;
		return result;
	}

	public final NInstanceBody getChild_t() {
		final NInstanceBody result = (NInstanceBody) common.Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child; any index other than i_h or i_t yields null instead of
		// throwing.
		switch (index) {
		case i_h: return this.getChild_h();
		case i_t: return this.getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild this does not demand anything, so callers may receive an unevaluated
		// thunk.
		switch (index) {
		case i_h: return this.child_h;
		case i_t: return this.child_t;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// No bounds check here; an index outside the table throws ArrayIndexOutOfBoundsException,
		// and an unassigned slot returns null.
		return PconsInstanceBody.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PconsInstanceBody.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PconsInstanceBody.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Because this reports no forward, evalForward below should never be reached; it throws if
		// it is.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PconsInstanceBody.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PconsInstanceBody.localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PconsInstanceBody.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return PconsInstanceBody.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:consInstanceBody";
	}

	/**
	 * Forces both children and unifies each one's runtime type with its declared nonterminal. A
	 * failure in either step is rethrown as a TraceException naming the child, so the message says
	 * which of h or t broke.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		}  catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:core:consInstanceBody'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:InstanceBody"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		}  catch (final SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:consInstanceBody'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:InstanceBody");
	}

	static void initProductionAttributeDefinitions() {
		// unparse is append(h.unparse, append("\n", t.unparse)), with the inner append wrapped in
		// a Thunk so the tail text is built only when needed; a head "a" and tail "b" give "a\nb".
		PconsInstanceBody.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsInstanceBody.i_h, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("\n"), context.childDecoratedSynthesizedLazy(PconsInstanceBody.i_t, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody)}, null);}})}, null);
			}
		};
		PconsInstanceBody.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// definedMembers puts the head's fullName in front of the tail's list, both read
				// lazily; head "x" and tail list ["y"] give ["x", "y"].
				return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(PconsInstanceBody.i_h, silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem), context.childDecoratedSynthesizedLazy(PconsInstanceBody.i_t, silver.compiler.definition.core.Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody));
			}
		};

		PconsInstanceBody.childInheritedAttributes[i_h][silver.compiler.definition.core.Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The head sees the parent's expectedClassMembers unchanged.
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody);
			}
		};

		PconsInstanceBody.childInheritedAttributes[i_t][silver.compiler.definition.core.Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The tail receives the parent's list with every pair whose first component equals
				// the head's fullName removed. For example, [("x",true),("y",false)] with head "x"
				// leaves [("y",false)], so the tail no longer expects a member the head already
				// defines.
				return silver.core.Pfilter.invoke(new OriginContext(context.undecorate(), null), new NodeFactory<Boolean>() {
					public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_76883_args, final Object[] namedArgs) {
						// The lambda's single argument is decorated against this context only to
						// read its fst, which is then compared by string inequality with the
						// head's fullName.
						return (Boolean)new silver.core.Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return ((Decorable)common.Util.demandIndex(lambda_76883_args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);}}), context.childDecoratedSynthesizedLazy(PconsInstanceBody.i_h, silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem)}, null);
					}
					// Runtime type of the filter predicate: a one-argument function from Pair of
					// String and Boolean to Boolean.
					public final TypeRep getType() {return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), new BaseTypeRep("Boolean"));}
					public final String toString() {return "lambda at silver:compiler:definition:core:InstanceDcl.sv:90:11";}
				}, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody));
			}
		};

	}

	/**
	 * Rebuilds nodes of this production from reflective ASTs or raw arrays and reports its arity,
	 * annotation count and child-attribute tables to RTTIManager.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PconsInstanceBody> {

		@Override
		public PconsInstanceBody reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			// Position of the location AST in annotationASTs, valid only after the name check
			// below succeeds.
			final int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:InstanceBody");
			// Unification may bind type variables in resultType; if it fails the AST was requested
			// as some type other than InstanceBody.
			if (!(TypeRep.unify(resultType, givenType))) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:consInstanceBody AST.");
			}

			// Exactly two child ASTs are accepted; zero, one or three all fail here before any
			// child is reified.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:core:consInstanceBody expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] {
				"silver:core:location"
			};
			// Arrays.equals demands exactly the single name in the same position, so a missing,
			// extra or renamed annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:consInstanceBody expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			final Object c_h;
			try {
				// Each child is reified against its declared type; a failure is wrapped with the
				// production, child name, arity and index so the trace locates it.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:consInstanceBody", "h", 2, 0, e);
			}

			final Object c_t;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:InstanceBody"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:consInstanceBody", "t", 2, 1, e);
			}

			final Object a_silver_core_location;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:consInstanceBody", "silver:core:location", e);
			}

			// The three-argument constructor leaves the origin null.
			return new PconsInstanceBody(c_h, c_t, a_silver_core_location);
		}

		@Override
		public PconsInstanceBody constructDirect(final Object[] children, final Object[] annos) {
			// One counter walks the children and is reset to 0 for the annotations; children must
			// hold at least two entries and annos at least one, or indexing throws.
			int counter = 0;
			final Object c_h = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PconsInstanceBody(c_h, c_t, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:consInstanceBody";
		}

		@Override
		public RTTIManager.Nonterminalton<NInstanceBody> getNonterminalton() {
			return NInstanceBody.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::InstanceBody ::= h::InstanceBodyItem t::InstanceBody ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return PconsInstanceBody.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PconsInstanceBody.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PconsInstanceBody.childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<PconsInstanceBody> getProdleton() {
		return prodleton;
	}

	/**
	 * Singleton returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PconsInstanceBody> prodleton = new PconsInstanceBody.Prodleton();

	public static final NodeFactory<NInstanceBody> factory = new Factory();

	public static final class Factory extends NodeFactory<NInstanceBody> {

		public final NInstanceBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes children and annotations by position without length checks, and ignores
			// originCtx because this constructor carries no origin.
			return new PconsInstanceBody(children[0], children[1], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type with two positional parameters plus the named location
			// parameter. It is applied in turn to InstanceBodyItem, InstanceBody and Location, and
			// yields InstanceBody.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem")), new BaseTypeRep("silver:compiler:definition:core:InstanceBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:InstanceBody"));
		}

		public final String toString() {
			return "silver:compiler:definition:core:consInstanceBody";
		}

	}

}
