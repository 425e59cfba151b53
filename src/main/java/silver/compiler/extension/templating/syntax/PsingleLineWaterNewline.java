/*
 * Represents a tree node of type SingleLineWaterItem whose single child is a LiteralBackslashN
 * token, and which carries a location annotation. Instances come from the constructors, from
 * Factory.invoke, or from Prodleton.reify, which rebuilds the node from an AST after checking the
 * result type, child count and annotation names, and from Prodleton.constructDirect. Attribute
 * definitions sit in static arrays indexed by Init constants and shared by every instance.
 * initProductionAttributeDefinitions fills the waterString and waterDoc slots; until it runs,
 * getSynthesized returns null for them. The node never forwards.
 */
package silver.compiler.extension.templating.syntax;

import common.BaseTypeRep;
import common.ConsCell;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsingleLineWaterNewline extends NSingleLineWaterItem {
	/**
	 * Index of the only child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i__G_0 = 0;
	
	/**
	 * One entry per child; the token child's entry is null.
	 */
	public static final String[] childTypes = { null };
	
	/**
	 * Taken from Init, this count sizes occurs_local, localAttributes, localInheritedAttributes
	 * and localInhContextTypeVars.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterNewline;
	public final static String[] occurs_local = new String[num_local_attrs];
	
	
	
	public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[NSingleLineWaterItem.num_inh_attrs];
	public final static common.Lazy[] synthesizedAttributes = new common.Lazy[NSingleLineWaterItem.num_syn_attrs];

	
	/**
	 * The slot for child 0 stays null, so getChildInheritedAttributes(0) returns null; no
	 * inherited-attribute array is made for the token child, unlike PsingleLineWaterOne's child.
	 */
	public final static common.Lazy[][] childInheritedAttributes = { null };
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public final static int[] childInhContextTypeVars = {-1};
	
	
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds the child exactly as passed until getChild__G_0 replaces it with the demanded token.
	 */
	private Object child_literal;

	/**
	 * Hands the location annotation to the superclass and keeps the child as given.
	 */
	public PsingleLineWaterNewline(final NOriginInfo originNotes, final Object c_literal, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_literal = c_literal;
	}
	
	/**
	 * Delegates with null origin notes; reify, constructDirect and Factory.invoke all build
	 * through this constructor.
	 */
	public PsingleLineWaterNewline(final Object c_literal, final Object a_silver_core_location) {
		this(null, c_literal, a_silver_core_location);
	}
	
	public final silver.compiler.extension.templating.syntax.TLiteralBackslashN getChild__G_0() {
		// Passes the stored child through Util.demand and casts the result, so a value that is not
		// a TLiteralBackslashN fails here with a ClassCastException.
		final silver.compiler.extension.templating.syntax.TLiteralBackslashN result = (silver.compiler.extension.templating.syntax.TLiteralBackslashN) common.Util.demand(child_literal);
		// Writing the result back means later calls, and getChildLazy, return this same object.
		child_literal = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index yields null rather than throwing.
		switch(index) {
			case 0:	return this.getChild__G_0();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field without demanding it; once getChild__G_0 has run, this is the
			// demanded token.
			case 0:	return child_literal;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Indices are Init attribute constants; slots that initProductionAttributeDefinitions did
		// not fill return null.
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public final boolean hasForward() {
		// Because this is false, evalForward should never be reached.
		return false;
	}
	
	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		// Reaching this means a caller asked for a forward despite hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:templating:syntax:singleLineWaterNewline erroneously claimed to forward");
	}
	
	@Override
	public final common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public final common.Lazy getLocal(final int key) {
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
		return "silver:compiler:extension:templating:syntax:singleLineWaterNewline";
	}
	
	@Override
	public final common.TypeRep getType() {
		try {
			// Demands the child and checks that its runtime type unifies with LiteralBackslashN; a
			// failed unification is raised as an internal error, and any SilverException is
			// wrapped in a TraceException naming child _G_0.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralBackslashN"), common.Reflection.getType(this.getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:templating:syntax:singleLineWaterNewline'", e);
		}
		// The result type is fixed, since neither the child nor the production has type variables.
		return new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem");
	}
	
	/**
	* Initializes attribute definitions for this production to be populated at runtime.
	*/
	static void initProductionAttributeDefinitions() {		
		// waterString builds a new StringCatter on each evaluation around the Java literal "\\n",
		// i.e. the two characters backslash and n, not a line-break character.
		synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {

				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter("\\n");
			}
		};
		// waterDoc builds a fresh PrealLine, with no arguments, on each evaluation; the node's
		// content plays no part.
		synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {

				final common.OriginContext originCtx = context.originCtx;
				return new silver.langutil.pp.PrealLine();
			}
		};
	}
	
	/**
	 * The single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PsingleLineWaterNewline> prodleton = new PsingleLineWaterNewline.Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PsingleLineWaterNewline> {
		public Prodleton() { }
		
		@Override
		public PsingleLineWaterNewline reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when assertions are enabled; reify later reads annotationASTs[0] on the
			// strength of this length match.
			assert annotationNames.length == annotationASTs.length;
			
			int ihackinglocationFound = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem");
			// resultType must unify with SingleLineWaterItem; otherwise reify stops with a
			// SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:singleLineWaterNewline AST.");
			}
			// Exactly one child AST is accepted; zero or two fail here.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterNewline expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };

			// Arrays.equals demands exactly one name, silver:core:location, so an empty or extra
			// annotation list is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterNewline expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_literal = null;
			Object a_silver_core_location;

			try {
				// Reifies the child as a LiteralBackslashN; a failure is wrapped with the child
				// name _G_0, child count 1 and index 0.
				c_literal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralBackslashN"), childASTs[0]);
				a_silver_core_location = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterNewline", "_G_0", 1, 0, e);
			}
			try {
				// The location AST is reified as silver:core:Location; a failure is reported
				// against that annotation name.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterNewline", "silver:core:location", e);
			}

			// Uses the two-argument constructor, so the rebuilt node has null origin notes.
			return new PsingleLineWaterNewline(c_literal, a_silver_core_location);
		}
		
		@Override
		public PsingleLineWaterNewline constructDirect(final Object[] children, final Object[] annos) {

			int counter = 0;
			// Children and annotations are indexed separately, so counter restarts at 0 for annos;
			// arrays shorter than one element throw ArrayIndexOutOfBoundsException.
			final Object c_literal = children[counter];
			counter++;

			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PsingleLineWaterNewline(c_literal, a_silver_core_location);
		}
			
		@Override
		public String getName() {
			return "silver:compiler:extension:templating:syntax:singleLineWaterNewline";
		}

		@Override
		public RTTIManager.Nonterminalton<NSingleLineWaterItem> getNonterminalton() {
			return NSingleLineWaterItem.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Signature text: a SingleLineWaterItem built from one LiteralBackslashN.
			return "top::SingleLineWaterItem ::= LiteralBackslashN ";
		}
		
		@Override
		public final int getChildCount() {
			return 1;
		}
		
		@Override
		public final int getAnnoCount() {
			return 1;
		}
		
		@Override
		public final String[] getOccursInh() {
			// occurs_inh is not declared in this class, so it resolves to a static field of the
			// supertype.
			return PsingleLineWaterNewline.occurs_inh;
		}
		
		@Override
		public final String[] getChildTypes() {
			return PsingleLineWaterNewline.childTypes;
		}
		
		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return PsingleLineWaterNewline.childInheritedAttributes;
		}
	}
	
	@Override
	public final RTTIManager.Prodleton<PsingleLineWaterNewline> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory for building this production through the NodeFactory interface.
	 */
	public static final common.NodeFactory<NSingleLineWaterItem> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NSingleLineWaterItem> {
		public Factory() {}
		
		@Override
		public final NSingleLineWaterItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes child and annotation from index 0 of their arrays; no origin notes are passed
			// on.
			return new PsingleLineWaterNewline(children[0], annotations[0]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// Built by applying a function type of one positional parameter with a named location
			// parameter to LiteralBackslashN, then to Location, and finally to the
			// SingleLineWaterItem result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralBackslashN")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:templating:syntax:singleLineWaterNewline";
		}
	}

}
