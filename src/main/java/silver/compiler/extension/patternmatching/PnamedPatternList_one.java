/*
 * Builds a named-pattern list that holds exactly one named pattern, child p, and passes each of
 * its synthesized attributes straight up from that child: unparse, errors, patternVars and
 * namedPatternList. In the other direction, the list's own patternVarEnv is handed down to the
 * child. The child is stored as given, possibly unevaluated; getChild_p forces it and caches the
 * forced value in place. Nodes come from the Prodleton, which reifies an AST after checking the
 * type, exactly one child and the location annotation, or from the Factory, which takes
 * children[0] and annotations[0].
 */
package silver.compiler.extension.patternmatching;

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
import common.RTTIManager;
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

public final class PnamedPatternList_one extends NNamedPatternList {

	/**
	 * One entry per child; index 0 (i_p) is p, a NamedPattern.
	 */
	public static final String[] childTypes = new String[] {
"silver:compiler:extension:patternmatching:NamedPattern",
	};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_one;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedPatternList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedPatternList.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
	static {
		// Row 0 must be allocated here, sized by NamedPattern's inherited-attribute count.
		// Otherwise the store into childInheritedAttributes[0][...] in
		// initProductionAttributeDefinitions would hit a null row.
		childInheritedAttributes[0] = new Lazy[NNamedPattern.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Position of p in childTypes, in childInheritedAttributes and in the child index used by
	 * getChild and childDecorated.
	 */
	public static final int i_p = 0;
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds whatever the constructor was given. After the first getChild_p call it holds the forced
   * NNamedPattern.
   */
  private Object child_p;

	@SuppressWarnings("unchecked")
	public PnamedPatternList_one(final NOriginInfo origin, final Object c_p, final Object a_silver_core_location) {
		super(a_silver_core_location);
		child_p = c_p;
	}
	public PnamedPatternList_one(final Object c_p, final Object a_silver_core_location) {
		this(null, c_p, a_silver_core_location);
	}

	public final NNamedPattern getChild_p() {
		// The stored value goes through Util.demand and is cast to NNamedPattern. Writing it back
		// means later calls return that same object without demanding again.
		final NNamedPattern result = (NNamedPattern)Util.demand(child_p);
		child_p = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			// getChild returns the forced child, while getChildLazy below returns the raw stored
			// value, which may still be unforced.
			case 0 : return getChild_p();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return child_p;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:namedPatternList_one erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
		return "silver:compiler:extension:patternmatching:namedPatternList_one";
	}

	@Override
	public final TypeRep getType() {
    // Checks that child p's runtime type unifies with NamedPattern, which forces the child as a
    // side effect. A SilverException raised during the check is rethrown as a TraceException
    // naming child p.
    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern"),
            common.Reflection.getType(getChild_p())
        )) {
      	     throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'p' of production 'silver:compiler:extension:patternmatching:namedPatternList_one'", e);
    }

		// Once the child check passes, the node's own type is always the plain NamedPatternList.
		return new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");
	}

	/* package protected */ static void initProductionAttributeDefinitions() {
		// The first named pattern sees the variables bound around the list.
		childInheritedAttributes[0][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern] = new Lazy() {
			// Evaluated in the list node's context, so context.inherited reads the patternVarEnv
			// that was supplied to the list itself.
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList);
			}
		};
		// Initialize all the synthesized attributes
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The unparse of a one-element list is exactly the unparse of its decorated child.
				return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern);
			}
		};
		// Any collection object already in the slot is kept, so the base set below attaches to it
		// rather than to a replacement.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The child's errors become the base of this node's errors collection.
				return context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern);
			}
		});
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The list binds exactly the variables its single pattern binds.
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The namedPatternList value is taken unchanged from the child's attribute of the
				// same name.
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern);
			}
		};
	}
	public final static RTTIManager.Prodleton<PnamedPatternList_one> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnamedPatternList_one> {

		@Override
		public PnamedPatternList_one reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");
			// resultType must unify with NamedPatternList, or reify throws with both types in the
			// message.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:namedPatternList_one AST.");
			}
			// Exactly one child AST is required; zero or two are rejected before anything is
			// reified.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_one expected 1 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[] {
			"silver:core:location",
			};
			// The names must be exactly {"silver:core:location"}. Passing this check guarantees
			// that annotationASTs[0] exists.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_one expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		

			Object c_p = null;
			// The child is reified at type NamedPattern, and a failure is wrapped with the
			// production name and the child name p.
			try { c_p = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern"), childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_one", "p", 1, 0, e); }
			Object a_silver_core_location = null;
			// The location is reified at type silver:core:Location, and a failure is wrapped with
			// the annotation name.
			try { a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_one", "silver:core:location", e); }
			return new PnamedPatternList_one(c_p, a_silver_core_location);
		}

				/**
				 * counter is reset to 0 before each array, so p is read from children[0] and the
				 * location from annos[0].
				 */
				public PnamedPatternList_one constructDirect(final Object[] children, final Object[] annos) {
					int counter = 0;

					 counter = 0;
					 final Object c_p = children[counter];
					 counter++;
					 counter = 0;
					 final Object a_silver_core_location = annos[counter];
					 counter++;

					return new PnamedPatternList_one(c_p, a_silver_core_location);
				}

		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:namedPatternList_one";
		}
		@Override
		public RTTIManager.Nonterminalton<NNamedPatternList> getNonterminalton() {
			return NNamedPatternList.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The signature text lists the single child p.
			return "top::NamedPatternList ::= p::NamedPattern ";
		}
		@Override
		public int getChildCount() {
			return 1;
	}
		@Override
		public int getAnnoCount() {
			return 1;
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
	public RTTIManager.Prodleton<PnamedPatternList_one> getProdleton() {
		return prodleton;
	}

	public final static NodeFactory<NNamedPatternList> factory = new Factory();
	public static final class Factory extends NodeFactory<NNamedPatternList> {

		@Override
		public final NNamedPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is passed through as given, possibly unforced, and getChild_p forces it
			// later.
			return new PnamedPatternList_one(children[0], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// The curried type is a function with one positional argument and the named argument
			// "location". It is applied to NamedPattern, then to Location, and yields
			// NamedPatternList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:namedPatternList_one";
		}
	}
}
