/*
 * Represents a production statement that names an attribute to propagate but only ever reports
 * that it cannot be propagated. The node holds one child, a decorated QName, plus a location
 * annotation, and it always forwards to an error statement. The child is reached through
 * getChild_attr, which forces its thunk once and caches the decorated node in the field.
 * evalForward builds the forwarded error lazily from the child's name and from two locations. The
 * nested Prodleton rebuilds the node from an AST after checking the result type, the child count
 * and the annotation names, while Factory and constructDirect build it from positional arrays.
 */
package silver.compiler.extension.autoattr;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.Perr;

/**
 * Has no synthesized or inherited equations of its own: hasForward is true, so attributes not
 * found here are answered by the forwarded error statement.
 */
public final class PpropagateError extends NProductionStmt {
	public static final int i_attr = 0;
public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateError;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block below sizes the single row to QName's
	 * inherited-attribute count, so equations for the attr child are indexed like QName's
	 * inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[i_attr] = new Lazy[NQName.num_inh_attrs];
	}

	/**
	 * Holds either the unevaluated child thunk or, after the first getChild_attr call, the
	 * demanded DecoratedNode itself.
	 */
	private Object attr;

	/**
	 * The location goes to the NProductionStmt superclass; attr is stored lazily and not demanded
	 * here.
	 */
	public PpropagateError(final NOriginInfo origin, final Object sv_attr, final Object sv_location) {
		super(sv_location);
		this.attr = sv_attr;
	}

	/**
	 * Convenience constructor used by the factories and reify, passing a null origin.
	 */
	public PpropagateError(final Object sv_attr, final Object sv_location) {
		this(null, sv_attr, sv_location);
	}

	/**
	 * Demanding and then overwriting the field means later calls return the cached node without
	 * re-running the thunk; the cast fails if the child does not evaluate to a DecoratedNode.
	 */
	public final DecoratedNode getChild_attr() {
		final DecoratedNode result = (DecoratedNode)Util.demand(attr);
		attr = result;
		return result;
	}

	public Object getChild(final int index) {
		switch(index) {
		case i_attr: return this.getChild_attr();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the field as it stands, which may still be a thunk or may
	 * already be the cached DecoratedNode.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_attr: return this.attr;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }

	public Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) { return this.localAttributes[key]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return this.localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return this.childInheritedAttributes[key]; }

	public final int getNumberOfLocalAttrs() { return this.num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return this.occurs_local[index]; }

	public boolean hasForward() { return true; }

	// Forwards to an error statement reporting that the attribute cannot be propagated.
	public Node evalForward(final DecoratedNode context) {
// Every part of the forward is wrapped in a Thunk, so nothing about the child is evaluated until
// the error statement asks for it.
return new PerrorProductionStmt(
new Thunk<Object>(
new Thunk.Evaluable<Object>() {
public final Object eval() {
// Consing onto ConsCell.nil yields a list holding exactly one error message.
return Pcons.invoke(new OriginContext(context.undecorate(), null), 
new Thunk<Object>(
new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), 
new Thunk<Object>(
new Thunk.Evaluable<Object>() {
public final Object eval() {
// The message's location comes from Pnew applied to the decorated child, cast to Alocation, so the
// error points at the attribute name rather than the whole statement.
return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
}
}
),
new Thunk<Object>(
new Thunk.Evaluable<Object>() {
public final Object eval() {
// Reads the child's name synthesized attribute; for a QName whose name is foo the message is
// "Attribute foo cannot be propagated", built as nested StringCatter pieces.
return new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter(" cannot be propagated")));
}
}
));
}
}
), ConsCell.nil);
}
}
),
new Thunk<Object>(
new Thunk.Evaluable<Object>() {
public final Object eval() {
// The error statement itself takes the location obtained by applying Pnew to this node's own
// context.
return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
}
}
));
}

	public String getName() { return "silver:compiler:extension:autoattr:propagateError"; }
	public final TypeRep getType() {
		try {
			// Checks at run time that the child's actual type unifies with a decorated QName; a
			// mismatch is reported inside a TraceException naming the attr child.
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_attr()))) { throw new SilverInternalError("Unification failed."); }
		}
		catch(SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateError'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	public RTTIManager.Prodleton<PpropagateError> getProdleton() { return prodleton; }
	public static final RTTIManager.Prodleton<PpropagateError> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateError> {
		/**
		 * Builds the node from an AST only after the checks below pass; each failure is raised as
		 * a SilverError or a trace exception naming this production.
		 */
		public PpropagateError reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
			final int i_sv_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Rejects an AST that was asked to produce some type other than ProductionStmt.
			if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateError AST."); }
			if(childASTs.length != 1) { throw new SilverError("Production silver:compiler:extension:autoattr:propagateError expected " + 1 + " child(ren), but got " + childASTs.length + "."); }
			String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals requires exactly one annotation named silver:core:location; an AST
			// with no annotations or an extra one is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:autoattr:propagateError expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object sv_attr = null;
			try {
				// Reifies the child with the type decorated QName, matching the constructor's
				// expectation that getChild_attr yields a DecoratedNode.
				sv_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[i_attr]);
			}
			catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateError", "attr", 1, i_attr, e);
			}
			Object sv_location = null;
			try {
				sv_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			}
			catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateError", "silver:core:location", e);
			}
			return new PpropagateError(sv_attr, sv_location);
		}
		/**
		 * Takes the child from index 0 of children and the location from index 0 of annos; shorter
		 * arrays raise an index exception.
		 */
		public PpropagateError constructDirect(final Object[] children, final Object[] annos) {
			int childCount = 0;
			int annoCount = 0;
			final Object sv_attr = children[childCount++];
			childCount = 0;
			final Object sv_location = annos[annoCount++];
			return new PpropagateError(sv_attr, sv_location);
		}

		public String getName() { return "silver:compiler:extension:autoattr:propagateError"; }
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return nonterminalton; }

		/**
		 * Signature text reported for this production, marking the child as PartiallyDecorated.
		 */
		public String getTypeUnparse() { return  "top::ProductionStmt ::= attr::PartiallyDecorated QName "; }
		public int getChildCount() { return childTypes.length; }
		public int getAnnoCount() { return 1; }

		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return PpropagateError.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PpropagateError.childInheritedAttributes; }
	}

	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		/**
		 * Children and annotations are read by position, attr at i_attr and the location at index
		 * 0; the origin context is not passed on.
		 */
		public final NProductionStmt invoke(final OriginContext __originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateError(children[i_attr], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Describes a function of one positional argument, a decorated QName, and one named
			// argument, location, that returns a ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() { return "silver:compiler:extension:autoattr:propagateError"; }
	}

	/**
	 * Left empty because the production defines no attribute equations of its own.
	 */
	static void initProductionAttributeDefinitions() {
	}

}
