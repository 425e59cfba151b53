/*
 * Represents the `layout { }` form of a nonterminal modifier as a node with three token children
 * (layout keyword, left curly, right curly) and one location annotation. Each child is held as a
 * possibly lazy object and forced on first access by its getter, which writes the forced value
 * back into its field. Attribute equations live in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills synthesizedAttributes; until it runs those entries are
 * null. Here unparse is the fixed text "layout {}", nonterminalModifiers contributes one layout
 * spec with an empty terminal list, and errors contributes nothing. Prodleton rebuilds instances
 * from reflected ASTs or plain arrays, and Factory builds them from child and annotation arrays.
 */
package silver.compiler.modification.copper;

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
import common.TypeRep;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NNonterminalModifier;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings({"unused", "unchecked"})
public final class PnonterminalModifierLayoutNone extends silver.compiler.definition.core.NNonterminalModifier {
	// Index numbering runs opposite to the suffixes: i__G_2 is 0 (layout keyword), i__G_1 is 1
	// (left curly), i__G_0 is 2 (right curly), matching the case order in getChild and
	// getChildLazy.
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i__G_0 = 2;
	// Returned by Prodleton.getChildTypes; all three slots are null.
	public static final String[] childTypes = {null, null, null};
	// Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars,
	// and is what getNumberOfLocalAttrs reports.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_nonterminalModifierLayoutNone;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Indexed by the attribute numbers of NNonterminalModifier and shared by all instances, so an
	// equation stored here applies to every node of this production.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NNonterminalModifier.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NNonterminalModifier.num_syn_attrs];
	// One slot per child; no inner array is allocated here, so getChildInheritedAttributes returns
	// null for each of the three token children.
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	// Holds -1 for every child.
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static void initProductionAttributeDefinitions() {
		{
			// The unparse ignores the children, so the tokens' own text never reaches the output.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return new common.StringCatter("layout {}");
				}
			};
		}
		{
			// The collection attribute is created only when the slot is empty, so an entry already
			// created by another initializer for the same index is kept and only its base is set
			// below.
			if(synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier] == null) {
				synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier] = new silver.compiler.definition.concrete_syntax.CAnonterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier);
			}
			
			((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier]).setBase(new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					// Builds a one-element list: cons of a thunk for the layout spec onto nil; the
					// origin context is made from the undecorated node.
					return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
						public final Object eval() {
							// The empty list gives the nonterminal no layout terminals, which is
							// the meaning of the empty braces.
							return new silver.compiler.definition.concrete_syntax.ast.PntLayout(common.ConsCell.nil);
						}}), common.ConsCell.nil);
				}
			});
		}
		{
			if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier] == null) {
				synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier);
			}
			
			((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier]).setBase(new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					// This production adds no errors of its own to the collection.
					return common.ConsCell.nil;
				}
			});
		}
		
		
	}
	
	// Each child field starts as whatever the constructor received (thunk or value) and is
	// replaced by the forced value on first getter call.
	private Object layoutKw;
	private Object lCurly;
	private Object rCurly;
	// The origin argument is accepted but not stored; location goes to the superclass.
	public PnonterminalModifierLayoutNone(final NOriginInfo origin, final Object layoutKw, final Object lCurly, final Object rCurly, final Object location) {
		super(location);
		
		
		this.layoutKw = layoutKw;
		this.lCurly = lCurly;
		this.rCurly = rCurly;
		
	}
	// Same as the main constructor with a null origin.
	public PnonterminalModifierLayoutNone(final Object layoutKw, final Object lCurly, final Object rCurly, final Object location) {
		this(null, layoutKw, lCurly, rCurly, location);
	}
	
	
	
	public final TLayout_kwd getChild__G_2() {
		// demand forces a thunk; storing the result back means later calls skip re-evaluation, and
		// the cast throws if the forced value is not a layout keyword token.
		TLayout_kwd result = (TLayout_kwd) common.Util.demand(layoutKw);
		this.layoutKw = result;
		return result;
	}
	
	
	
	public final TLCurly_t getChild__G_1() {
		TLCurly_t result = (TLCurly_t) common.Util.demand(lCurly);
		this.lCurly = result;
		return result;
	}
	
	
	
	public final TRCurly_t getChild__G_0() {
		TRCurly_t result = (TRCurly_t) common.Util.demand(rCurly);
		this.rCurly = result;
		return result;
	}
	
	// Forces the child; any index outside 0–2 yields null instead of throwing.
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild__G_2();
			case 1:
				return this.getChild__G_1();
			case 2:
				return this.getChild__G_0();
			default:
				return null;
		}
	}
	// Returns the stored object without forcing it, so a thunk may come back.
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return this.layoutKw;
			case 1:
				return this.lCurly;
			case 2:
				return this.rCurly;
			default:
				return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	// No forward exists, so evalForward must never be reached.
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:nonterminalModifierLayoutNone erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:modification:copper:nonterminalModifierLayoutNone";
	}
	
	// Forces all three children and checks each runtime type unifies with its declared token type;
	// a failure is wrapped in a TraceException naming that child. The result type is always
	// NonterminalModifier.
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:nonterminalModifierLayoutNone'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:nonterminalModifierLayoutNone'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:nonterminalModifierLayoutNone'", e);
		}
		
		return new BaseTypeRep("silver:compiler:definition:core:NonterminalModifier");
	}
	
	public static final RTTIManager.Prodleton<PnonterminalModifierLayoutNone> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalModifierLayoutNone> {
		/**
		 * Validates before building: the requested type must unify with NonterminalModifier, there
		 * must be exactly 3 child ASTs, and the annotation names must equal exactly
		 * ["silver:core:location"] in order. Each child is then reified in order, and a failure
		 * reports the child name, the count 3 and its position.
		 */
		public PnonterminalModifierLayoutNone reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// Position of the location annotation within annotationASTs; with exactly one expected
			// name it is 0.
			int ia_silver_core_location = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:NonterminalModifier");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:nonterminalModifierLayoutNone AST."); 
			}
			
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:modification:copper:nonterminalModifierLayoutNone expected 3 child(ren), but got " + childASTs.length + ".");
			}
			
			String[] expectedAnnotationNames = {
				"silver:core:location"
			};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(
					"Production silver:compiler:modification:copper:nonterminalModifierLayoutNone expected " + common.Util.namesToString(expectedAnnotationNames, "no") + 
					" annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object layoutKw = null;
			Object lCurly = null;
			Object rCurly = null;
			Object location = null;
			
			
			
			
			try {
				layoutKw = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayoutNone", "_G_2", 3, 0, e);
			}
			
			
			
			try {
				lCurly = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayoutNone", "_G_1", 3, 1, e);
			}
			
			
			
			try {
				rCurly = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayoutNone", "_G_0", 3, 2, e);
			}
			
			
			try {
				location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayoutNone", "silver:core:location", e);
			}
			
			return new PnonterminalModifierLayoutNone(layoutKw, lCurly, rCurly, location);
		}
		/**
		 * Reads children positionally (layout keyword, left curly, right curly), then resets the
		 * counter to read the single annotation from annos[0]; no length checks are made.
		 */
		public PnonterminalModifierLayoutNone constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object layoutKw = children[counter];
			counter++;
			Object lCurly = children[counter];
			counter++;
			Object rCurly = children[counter];
			counter++;
			counter = 0;
			Object location = annos[counter];
			counter++;
			return new PnonterminalModifierLayoutNone(layoutKw, lCurly, rCurly, location);
		}
		public String getName() {
			return "silver:compiler:modification:copper:nonterminalModifierLayoutNone";
		}
		public RTTIManager.Nonterminalton<NNonterminalModifier> getNonterminalton() {
			return silver.compiler.definition.core.NNonterminalModifier.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::NonterminalModifier ::= 'layout' '{' '}' ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PnonterminalModifierLayoutNone.occurs_inh;
		}
		public String[] getChildTypes() {
			return PnonterminalModifierLayoutNone.childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return PnonterminalModifierLayoutNone.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PnonterminalModifierLayoutNone> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NNonterminalModifier> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NNonterminalModifier> {
		public final NNonterminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; children[0..2] and annotations[0] map directly to the
			// constructor's positional parameters.
			return new PnonterminalModifierLayoutNone(children[0], children[1], children[2], annotations[0]);
		}
	
		/**
		 * Curried type: the function type with 3 positional parameters and the named "location" is
		 * applied in turn to the three token types, then Location, then the result
		 * NonterminalModifier.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
									new AppTypeRep(
											new AppTypeRep(
													new FunctionTypeRep(3, new String[] { 
														"location"
													}), 
													new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd")
											), 
											new BaseTypeRep("silver:compiler:definition:core:LCurly_t")
									),
									new BaseTypeRep("silver:compiler:definition:core:RCurly_t")
							),
							new BaseTypeRep("silver:core:Location")
						),
						new BaseTypeRep("silver:compiler:definition:core:NonterminalModifier")
					);
		}
		public final String toString() { return "silver:compiler:modification:copper:nonterminalModifierLayoutNone"; }
	}
}
