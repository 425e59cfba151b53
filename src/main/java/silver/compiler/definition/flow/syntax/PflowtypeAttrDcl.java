/*
 * Builds the top-level declaration node for 'flowtype spec on nts;', holding five children, three
 * of them tokens, plus a location. Its attribute behaviour lives in static tables shared by every
 * node of this production. Unparse rebuilds the text from the spec and list unparses, the errors
 * collection takes its base from the list's errors, and the spec child is handed to the list as
 * its flowSpecSpec inherited attribute. Prodleton.reify rebuilds nodes from ASTs after checks,
 * while Factory and constructDirect take positional arrays. Children are stored lazily and forced
 * by their getters.
 */
package silver.compiler.definition.flow.syntax;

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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Declares one attribute's flow type on several nonterminals: flowtype attr {inhs} on Nts; each
 * nonterminal checks its own copy of the specification, so the errors are those of the list.
 */
public final class PflowtypeAttrDcl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child positions in source order: 0 is 'flowtype', 1 is spec, 2 is 'on', 3 is nts, 4 is ';'.
	 */
	public static final int i__G_0 = 0;
	public static final int i_spec = 1;
	public static final int i__G_2 = 2;
	public static final int i_nts = 3;
	public static final int i__G_4 = 4;
	/**
	 * Tokens at positions 0, 2 and 4 are null; only the FlowSpec and NtList children carry a type
	 * name.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:flow:syntax:FlowSpec",null,"silver:compiler:definition:flow:syntax:NtList",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowtypeAttrDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Five rows, one per child. Only the nonterminal rows 1 and 3 are allocated, in the static
	 * block, so the token rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child__G_0;
	private Object child_spec;
	private Object child__G_2;
	private Object child_nts;
	private Object child__G_4;
	
	static {
		// Runs at class initialization, which Java completes before any static method such as
		// initProductionAttributeDefinitions executes, so row 3 exists when the flowSpecSpec
		// equation is written into it. Each row is sized to that child nonterminal's
		// inherited-attribute count, so Init's attribute indices address it directly.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.flow.syntax.NFlowSpec.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.flow.syntax.NNtList.num_inh_attrs];
	}
	/**
	 * All five children are stored as given and forced only on demand. The location annotation
	 * goes to the NAGDcl constructor.
	 */
	public PflowtypeAttrDcl(final NOriginInfo origin, Object c__G_0, Object c_spec, Object c__G_2, Object c_nts, Object c__G_4, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_spec = c_spec;
		this.child__G_2 = c__G_2;
		this.child_nts = c_nts;
		this.child__G_4 = c__G_4;
	}
	public PflowtypeAttrDcl(Object c__G_0, Object c_spec, Object c__G_2, Object c_nts, Object c__G_4, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_spec, c__G_2, c_nts, c__G_4, a_silver_core_location); }
	public final silver.compiler.definition.flow.syntax.TFlowtype getChild__G_0() {
		// Each getter forces its child with Util.demand and writes the result back so the next
		// call reuses it. It then casts to the child's expected class, failing with
		// ClassCastException on a mismatch.
		silver.compiler.definition.flow.syntax.TFlowtype result = (silver.compiler.definition.flow.syntax.TFlowtype)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.flow.syntax.NFlowSpec getChild_spec() {
		silver.compiler.definition.flow.syntax.NFlowSpec result = (silver.compiler.definition.flow.syntax.NFlowSpec)Util.demand(child_spec);
		child_spec = result;
		return result;
	}
	public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
		silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.flow.syntax.NNtList getChild_nts() {
		silver.compiler.definition.flow.syntax.NNtList result = (silver.compiler.definition.flow.syntax.NNtList)Util.demand(child_nts);
		child_nts = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_4() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	/**
	 * Indices 0 to 4 follow the i_ constants; any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_spec();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild_nts();
			case 4: return this.getChild__G_4();
			default: return null;
		}
	}
	/**
	 * Returns the raw fields without forcing them, so a child may still be unevaluated until its
	 * getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_spec;
			case 2: return this.child__G_2;
			case 3: return this.child_nts;
			case 4: return this.child__G_4;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * Keys 1 and 3 give allocated rows, keys 0, 2 and 4 give null, and keys outside 0 to 4 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Always throws, since hasForward reports that this production does not forward.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:syntax:flowtypeAttrDcl erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:flow:syntax:flowtypeAttrDcl";
	}
	/**
	 * Forces all five children in order and checks each against its expected type. The first
	 * mismatch stops the check, and the TraceException names that child: a bad NtList at position
	 * 3 is reported as child 'nts'. AGDcl is returned only when all five pass.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:flow:syntax:flowtypeAttrDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec"), Reflection.getType(this.getChild_spec())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'spec' of production 'silver:compiler:definition:flow:syntax:flowtypeAttrDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:flow:syntax:flowtypeAttrDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:syntax:NtList"), Reflection.getType(this.getChild_nts())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nts' of production 'silver:compiler:definition:flow:syntax:flowtypeAttrDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:flow:syntax:flowtypeAttrDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs the equations into the shared static tables. They must be in place before any
	 * node's attributes are demanded.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Unparse is a right-nested StringCatter concatenation of "flowtype ", the spec's
				// unparse, " on ", the list's unparse and ";", with no space before the semicolon.
				// If spec unparses as S and nts as N, the result is "flowtype S on N;". The token
				// children are never read; their text is written literally.
				return new StringCatter(new StringCatter("flowtype "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtList), new StringCatter(";")))));
			}
		};
		// The errors slot holds a collection attribute rather than a plain Lazy. It is created
		// only while the slot is still null, so a collection already placed there is kept rather
		// than replaced.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(3).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList);
			}
		});
		// Gives the NtList child its flowSpecSpec inherited attribute. The value is child 1
		// fetched with childAsIs rather than childDecorated, so the list receives the spec child
		// as stored rather than a decoration made in this node's context.
		childInheritedAttributes[3][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PflowtypeAttrDcl> {
		/**
		 * Checks run in order: the result type must unify with AGDcl, there must be exactly five
		 * child ASTs, and the annotation names must equal {"silver:core:location"}. Each child is
		 * then reified against its expected type in position order. The first failure aborts with
		 * a ChildReifyTraceException carrying count 5 and the failing index; a bad NtList AST, for
		 * example, gives index 3.
		 */
		public PflowtypeAttrDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowtypeAttrDcl AST.");
			if (childASTs.length != 5)
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowtypeAttrDcl expected 5 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowtypeAttrDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "_G_0", 5, 0, e);
			}
			Object c_spec = null;
			try {
				c_spec = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "spec", 5, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "_G_2", 5, 2, e);
			}
			Object c_nts = null;
			try {
				c_nts = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:NtList"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "nts", 5, 3, e);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "_G_4", 5, 4, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location annotation is reified after all five children, so child errors are
				// reported before annotation errors.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "silver:core:location", e);
			}
			return new PflowtypeAttrDcl(c__G_0, c_spec, c__G_2, c_nts, c__G_4, a_silver_core_location);
		}
		/**
		 * Maps children[0..4] and annos[0] by position with no length or type checks. Because
		 * counter stays 0, the offsets are the plain indices.
		 */
		public PflowtypeAttrDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_spec = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			Object c_nts = (Object)children[3+counter];
			Object c__G_4 = (Object)children[4+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PflowtypeAttrDcl(c__G_0, c_spec, c__G_2, c_nts, c__G_4, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:flow:syntax:flowtypeAttrDcl"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Signature text reported for this production.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'flowtype' spec::FlowSpec 'on' nts::NtList ';' ";}
		public int getChildCount() { return 5; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PflowtypeAttrDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PflowtypeAttrDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional order as constructDirect: children 0 to 4, then the first
			// annotation.
			return new PflowtypeAttrDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried constructor type, read inside out: a five-child function with the named
			// annotation "location", applied in turn to Flowtype, FlowSpec, On_kwd, NtList and
			// Semi_t, then to Location, giving AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype")), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:flow:syntax:NtList")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:syntax:flowtypeAttrDcl";
		}
	}
}
