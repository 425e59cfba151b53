/*
 * Represents a node for the `silver:compiler:definition:core:errorAGDcl` production, whose one
 * child is a list of `silver:langutil:Message` values and which carries a location annotation. The
 * child may be stored unevaluated; `getChild_e` forces it and caches the result. Attribute
 * behaviour lives in static `Lazy` tables that every instance shares, filled by
 * `initProductionAttributeDefinitions`. That setup gives the node an unparse string that wraps the
 * messages in a comment block, and adds the messages to the errors collection. The nested
 * `Prodleton` and `Factory` classes build nodes from a reflected AST or from argument arrays, and
 * the node never forwards.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PmessagesToString;

public final class PerrorAGDcl extends NAGDcl {
	/**
	 * Index of the one child; `getChild`, `getChildLazy` and the attribute code all use slot 0.
	 */
	public static final int i_e = 0;
	public static final String childTypes[] = { null };
	/**
	 * The local attribute count comes from `Init`, and the four local arrays below are sized by
	 * it, so they share one key space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorAGDcl;
	public static final String occurs_local[] = new String[PerrorAGDcl.num_local_attrs];
	/**
	 * These tables are static and shared by every instance; they are indexed by attribute numbers
	 * from `NAGDcl` and `Init`, not per node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One row per child; row 0 belongs to child `e`.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PerrorAGDcl.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PerrorAGDcl.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[PerrorAGDcl.num_local_attrs];

	/**
	 * Holds either an unevaluated value or the demanded `ConsCell`, which replaces it after the
	 * first `getChild_e` call.
	 */
	private Object child_e;

	/**
	 * The location goes to the superclass; the child is kept exactly as passed, possibly still
	 * unevaluated.
	 */
	public PerrorAGDcl(final NOriginInfo origin, final Object c_e, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_e = c_e;
	}

	public PerrorAGDcl(final Object c_e, final Object a_silver_core_location) {
		this(null, c_e, a_silver_core_location);
	}

	/**
	 * `Util.demand` evaluates the stored value, and writing the result back means later calls skip
	 * evaluation; the cast throws if the child is not a `ConsCell`.
	 */
	public final ConsCell getChild_e() {
		final ConsCell result = (ConsCell) Util.demand(child_e);
		child_e = result;
		return (ConsCell) child_e;
	}

	/**
	 * Index 0 gives the forced child; any other index returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i_e: return getChild_e();
			default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, so before `getChild_e` runs this can still be
	 * an unevaluated value.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_e: return this.child_e;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Slots not filled by `initProductionAttributeDefinitions` hold null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores `hasForward` returning false; it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + "silver:compiler:definition:core:errorAGDcl" + " erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:core:errorAGDcl";
	}

	/**
	 * Forces the child and unifies its runtime type with `[silver:langutil:Message]`; a
	 * `SilverException` raised along the way is rethrown inside a `TraceException` naming child
	 * `e`.
	 */
	public final TypeRep getType() {
		try {
			TypeRep ty = new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"));
			if (!(TypeRep.unify(ty, Reflection.getType(getChild_e())))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:errorAGDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Must run before any attribute of this production is evaluated, since it fills the shared
	 * static tables that the getters read.
	 */
	static void initProductionAttributeDefinitions() {
		final int silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl = Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl;
		final int silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl = Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl;
		// The unparse result is three pieces joined: the text "{- Errors:\n", the output of
		// `messagesToString` on the unforced child, and " -}".
		synthesizedAttributes[silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("{- Errors:\n"), new StringCatter(silver.langutil.PmessagesToString.invoke(new OriginContext(context.undecorate(), null), (Object)context.childAsIsLazy(0)), new StringCatter(" -}")));
			}
		};
		// The errors collection is created only if the slot is empty, so an instance already
		// placed there is kept; `addPiece` then appends this production's piece to it.
		if (synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// This piece is the child list itself, so the node reports exactly the messages it
				// was built with as its errors.
				return context.childAsIs(0);
			}
		});
	}

	public static final RTTIManager.Prodleton<PerrorAGDcl> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PerrorAGDcl> {
		public Prodleton() {}

		/**
		 * Checks run in a fixed order: the result type must unify with `AGDcl`, there must be
		 * exactly one child AST, and the annotation names must equal the one-element array
		 * `["silver:core:location"]`. Only then are the child (as a message list) and the
		 * annotation (as a `Location`) reified, and any failure is wrapped with the production
		 * name.
		 */
		public final PerrorAGDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			Object c_e;
			int ia_silver_core_location = 0;
			Object a_silver_core_location;

			{
				TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
				if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:core:errorAGDcl" + " AST."); }
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production " + "silver:compiler:definition:core:errorAGDcl" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			{
				String[] expectedAnnotationNames = new String[] {"silver:core:location"};
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production " + "silver:compiler:definition:core:errorAGDcl" + " expected " + Util.namesToString((String[])expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString((String[])annotationNames, "none") + "."); }
			}

			c_e = null;
			try {
				c_e = Reflection.reify(rules, (TypeRep)(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), childASTs[0]);
				a_silver_core_location = null;
			} catch (SilverException e) {
				// Arguments name the production, the child `e`, the child count 1 and the failing
				// index 0.
				throw new ChildReifyTraceException("silver:compiler:definition:core:errorAGDcl", "e", 1, 0, e);
			}
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:errorAGDcl", "silver:core:location", e);
			}
			return new PerrorAGDcl(c_e, a_silver_core_location);
		}

		/**
		 * Takes `children[0]` and `annos[0]` with no type or length checks; the counter restarts
		 * at 0 for each array, and any extra entries are ignored.
		 */
		public final PerrorAGDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter;

			counter = 0;
			Object c_e = (Object)children[counter];
			counter++;

			counter = 0;
			Object a_silver_core_location = (Object)annos[counter];
			counter++;

			return new PerrorAGDcl(c_e, a_silver_core_location);
		}
		public final String getName() {
			return "silver:compiler:definition:core:errorAGDcl";
		}
		public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		public final String getTypeUnparse() {
			return "top::AGDcl ::= e::[Message] ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PerrorAGDcl.occurs_inh;
		}
		public String[] getChildTypes() {
			return PerrorAGDcl.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PerrorAGDcl.childInheritedAttributes;
		}
	};


	public RTTIManager.Prodleton<PerrorAGDcl> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAGDcl> {
		public Factory() {}
		/**
		 * The origin context is not used; the node is built from the first child and the first
		 * annotation only.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PerrorAGDcl(children[0], annotations[0]);
		}
		public final common.AppTypeRep getType() {
			// The type nests applications: a function type built with 1 and the name "location" is
			// applied in turn to the message list type, `Location` and `AGDcl`.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:errorAGDcl";
		}
	};

}
