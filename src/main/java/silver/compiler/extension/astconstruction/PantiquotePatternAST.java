/*
 * Defines a Silver production node of the AST nonterminal whose single child is a Pattern, plus
 * its runtime-type and factory objects. Both synthesized attributes set up in
 * initProductionAttributeDefinitions yield an error construct holding one message: variable and
 * wildcard patterns belong inside an AST { } pattern. The message's location comes from the
 * inherited givenLocation. Nodes are built by the constructors, Factory.invoke, or
 * Prodleton.reify/constructDirect, and duplicate, copy and duplicateForForwarding rebuild them
 * with new origin info. The static attribute tables are shared by every instance and stay empty
 * until initProductionAttributeDefinitions runs.
 */
package silver.compiler.extension.astconstruction;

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
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PantiquotePatternAST extends silver.core.NAST {
	/**
	 * Index of the only child; the switches in getChild and getChildLazy match on it.
	 */
	public static final int i_p = 0;

	
	public static final String[] childTypes;
	static {
		// One entry, lining up with child index 0.
		childTypes = new String[]{"silver:compiler:extension:patternmatching:Pattern"};
	}
	
	/**
	 * The local attribute count from Init sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = silver.compiler.extension.astconstruction.Init.count_local__ON__silver_compiler_extension_astconstruction_antiquotePatternAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, and this production has one; row 0 is allocated in the static block
	 * below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars;
	static {
		// The single entry, -1, belongs to child 0.
		childInhContextTypeVars = new int[]{-1};
	}
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// Row 0 is sized by the number of inherited attributes on Pattern, so any of them can be
		// stored by index.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_inh_attrs];
	}
	
	/**
	 * Holds either an unevaluated thunk or a Pattern; getChild_p overwrites it with the forced
	 * value.
	 */
	private Object child_p;
	
	public PantiquotePatternAST(final Object c_p) {
		super(null);
		this.child_p = c_p;
	}
	
	public PantiquotePatternAST(final NOriginInfo info, final Object c_p) {
		super(info);
		this.child_p = c_p;
	}
	
	public final silver.compiler.extension.patternmatching.NPattern getChild_p() {
		final silver.compiler.extension.patternmatching.NPattern result = (silver.compiler.extension.patternmatching.NPattern)common.Util.demand(child_p);
		// Caches the forced child so later calls skip evaluation. getChildLazy then sees the value
		// instead of the thunk.
		child_p = result;
		return result;
	}

	public Object getChild(final int index) {
		switch(index) {
			case i_p: return this.getChild_p();
			// Any index other than 0 yields null.
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_p: return this.child_p;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	public Node evalForward(final DecoratedNode context) {
		// Demanding the forward goes through silver:core:error with a fixed message. The loc
		// string handed to duplicateForForwarding becomes the debug note on the forwarded node's
		// origin.
		return (Node)(((NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("forward shouldn't be needed here")))).duplicateForForwarding(context.undecorate(), "silver:core:loc(\"Syntax.sv\", 82, 14, 82, 55, 2382, 2423)"));
	};

	// Access inherited attributes of forward.
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	// Access local attributes.
	
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:astconstruction:antiquotePatternAST";
	}
	@Override
	public silver.core.NAST duplicate(final Object _oc, final Object _ctx) {
		// With _oc present, the new origin records both the origin (this, with _ctx) and the redex
		// (_oc, with _ctx). Without it, only the origin is recorded. The child is forced here,
		// unlike in copy and duplicateForForwarding, which pass child_p as it is.
		silver.core.NOriginInfo oi;
	

		if (_oc != null) {
			oi = new silver.core.PoriginAndRedexOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, _ctx, _oc, _ctx, (java.lang.Boolean)true);
		} else {
			oi = new silver.core.PoriginOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, _ctx, (java.lang.Boolean)true);
		}
		return new PantiquotePatternAST(oi, this.getChild_p());
	}


	@Override
	public silver.core.NAST duplicate(final common.OriginContext oc) {
		// Splits the origin context into its left-hand side and its rules as a Silver list.
		return duplicate(oc.lhs, oc.rulesAsSilverList());
	}

	@Override
	public silver.core.NAST copy(Object redex, final Object rule) {
		// Keeps origin, origin notes and the newly-constructed flag from the current origin info,
		// and replaces only the redex and its notes.
		Object origin;
		Object originNotes;
		Object newlyConstructed;

		final Object _roi = this.origin;
		if (_roi instanceof silver.core.PoriginOriginInfo) {
			final silver.core.PoriginOriginInfo oi = (silver.core.PoriginOriginInfo)_roi;
			origin = oi.getChild_origin();
			originNotes = oi.getChild_originNotes();
			newlyConstructed = oi.getChild_newlyConstructed();
		} else if (_roi instanceof silver.core.PoriginAndRedexOriginInfo) {
			final silver.core.PoriginAndRedexOriginInfo oi = (silver.core.PoriginAndRedexOriginInfo)_roi;
			origin = oi.getChild_origin();
			originNotes = oi.getChild_originNotes();
			newlyConstructed = oi.getChild_newlyConstructed();
		} else {
			// Without either recognized origin info, such as a node built through the one-argument
			// constructor with null info, no copy is made and the same node is returned.
			return this;
		}

		if (redex instanceof DecoratedNode) {
			// Stores the plain node rather than the decorated one. A redex that is neither kind
			// fails the Node cast below with ClassCastException.
			redex = ((DecoratedNode)redex).undecorate();
		}

		Object redex_l = (Node)redex;
		Object redexNotes = rule;

		return new PantiquotePatternAST(new silver.core.PoriginAndRedexOriginInfo(common.OriginsUtil.SET_AT_ACCESS_OIT,
				origin, originNotes, redex_l, redexNotes, newlyConstructed), this.child_p);		
	}

	@Override
	public silver.core.NAST duplicateForForwarding(final Object _oc, final String _ctx) {
		// Origin is this node, with a one-element note list holding _ctx as a debug note.
		return new PantiquotePatternAST(new silver.core.PoriginOriginInfo(common.OriginsUtil.SET_AT_FORWARDING_OIT, this, new ConsCell(new silver.core.PoriginDbgNote(new common.StringCatter(_ctx)), ConsCell.nil), (java.lang.Boolean)true), this.child_p);
	};

	public final common.TypeRep getType() {
		try {
			// Checks that the child's runtime type unifies with Pattern. The internal error and
			// any SilverException raised while reflecting the child are wrapped in a
			// TraceException naming child p. The result is always AST.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_p()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException _e) {
			throw new common.exceptions.TraceException("While constructing type of child 'p' of production 'silver:compiler:extension:astconstruction:antiquotePatternAST'", _e);
		}
		
		return new BaseTypeRep("silver:core:AST");
	}
	
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquotePatternAST> {
		@Override
		public PantiquotePatternAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] _childASTs, final String[] _annotationNames, final NAST[] _annotationASTs) {
			assert _annotationNames.length == _annotationASTs.length;
			final TypeRep givenType__explicit = new BaseTypeRep("silver:core:AST");
			if (!TypeRep.unify(resultType, givenType__explicit)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType__explicit.toString() + " production silver:compiler:extension:astconstruction:antiquotePatternAST AST.");
			}
			if (_childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:astconstruction:antiquotePatternAST expected 1 child(ren), but got " + _childASTs.length + ".");
			}
			// Compared against an empty array, so any annotation name at all is rejected.
			if (!java.util.Arrays.equals(_annotationNames, new String[0])) {
				throw new SilverError("Production silver:compiler:extension:astconstruction:antiquotePatternAST expected " + Util.namesToString(new String[0], "no") + " annotation(s), but got " + Util.namesToString(_annotationNames, "none") + ".");
			}
			
			// reification of children
			final Object c_p;		
			try {
				c_p = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), _childASTs[0]);
			} catch (SilverException _e) {
				// Child reification failures are reported as child number 0 of 1 total.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquotePatternAST", "p"/*child name*/, 1 /*total children*/, 0/*child number*/, _e);
			}
			

			
			// The origin records the source AST and rewrite rules.
			return new PantiquotePatternAST(new silver.core.PoriginOriginInfo(common.OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, (java.lang.Boolean)true), c_p);
		}
		@Override
		public PantiquotePatternAST constructDirect(Object[] _c, Object[] _a) {
			// Reads only _c[0]; _a is not read. The one-argument constructor leaves the origin
			// null.
			int _offset = 0;
			Object c_p = _c[_offset+0];
			_offset += 1;
			_offset = 0;
			return new PantiquotePatternAST(c_p);
		}
		public String getName() { return "silver:compiler:extension:astconstruction:antiquotePatternAST"; }
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return silver.core.NAST.nonterminalton; }
		/**
		 * Signature text: one Pattern child named p producing AST.
		 */
		public String getTypeUnparse() { return "top::AST ::= p::Pattern "; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PantiquotePatternAST> getProdleton() { return prodleton; }
	/**
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PantiquotePatternAST> prodleton = new Prodleton();
	

	
	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_translation__ON__silver_core_AST] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Builds errorExpr from a one-element list, cons(err(givenLocation, message),
				// nil), plus givenLocation. The thunks delay building the list and message until
				// the list is demanded.
				return new silver.compiler.definition.core.PerrorExpr(new Thunk(new Thunk.Evaluable() {
public final Object eval()
 {
					return (silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
public final Object eval()
 {
						return (new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.contextInheritedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST), new StringCatter("Variable and wildcard patterns should only occur inside AST { } pattern")));
					}
}), ConsCell.nil /*empty list*/));
				}
}), context.contextInheritedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
			}
		};
		
		synthesizedAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Same construction as translation, but wrapped in errorPattern for the pattern
				// translation.
				return new silver.compiler.extension.patternmatching.PerrorPattern(new Thunk(new Thunk.Evaluable() {
public final Object eval()
 {
					return (silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
public final Object eval()
 {
						return (new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.contextInheritedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST), new StringCatter("Variable and wildcard patterns should only occur inside AST { } pattern")));
					}
}), ConsCell.nil /*empty list*/));
				}
}), context.contextInheritedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
			}
		};
		
	}
	
	/**
	 * A shared factory that builds nodes from an origin context and child array.
	 */
	public static final NodeFactory<NAST> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NAST> {
		@Override
		public final NAST invoke(OriginContext originCtx, Object[] _c, Object[] _a) {
			// Takes its origin from the caller's context as a new construction; only _c[0] is
			// read.
			return new PantiquotePatternAST(originCtx.makeNewConstructionOrigin(true), _c[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Function type of one parameter, with no named annotations, from Pattern to AST.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() {return "silver:compiler:extension:astconstruction:antiquotePatternAST";}	
	}
	
}
